/*
 * Drives the forgot-password screen: it takes an email address, hands each edit to
 * ForgotPasswordViewModel and reacts to the states the view model publishes. The constructor sets
 * up a lazy view model whose store, creation extras and factory all come from one lazy owner,
 * resolved on first use of getViewModel. The lifecycle methods must run in order. onCreateView
 * creates the binding that getBinding and onViewCreated depend on, and onViewCreated wires the
 * email watcher and two LiveData observers. One observer toggles the email error and the submit
 * button; the other shows progress, moves to the passcode screen or shows an error dialog.
 */
package com.philips.dreammapper.forgetpassword.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.consent.AccountCancelled;
import app.consent.EmailErrorMessages;
import app.consent.ForgotPasswordOtpState;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.databinding.ForgotPasswordBindingBase;
import app.forgotpassword.ForgotPasswordBackCallback;
import app.ui.playercontrols.ScreenClickDispatcher;

import bindings.BindingInflater;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;

import datastore.LayoutHelper;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewutils.ViewUtils;

public final class ForgotPasswordFragment extends Hilt_ForgotPasswordFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Read from the _keyNavigationToForgetPassword argument in onViewCreated; it is 0 when the
     * fragment has no arguments.
     */
    public int navigationId;
    /**
     * Assigned in onCreateView; reading it through getBinding before then throws.
     */
    public ForgotPasswordBindingBase binding;
    /**
     * Built in the constructor, but no view model is created until getViewModel first reads it.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ForgotPasswordBackCallback backCallback = new ForgotPasswordBackCallback(this);
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The binding is stored before getBinding is used below. attachToRoot is false because the
        // fragment framework attaches the returned root itself.
        binding = (ForgotPasswordBindingBase) BindingInflater.inflate(inflater, "inflater", inflater,
                com.philips.sleepmapper.root.R.layout.forgot_password, group, false,
                "inflate(inflater, R.layo\u2026ssword, container, false)");
        // This is the first read of the lazy view model, so the view model is created, or fetched
        // from its store, at this point.
        getBinding().setViewModel(getViewModel());
        getBinding().setListener(getViewModel().getSettings());
        // With the view lifecycle owner, LiveData expressions in the layout update while the view
        // exists and stop when it is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        navigationId = arguments != null ? arguments.getInt("_keyNavigationToForgetPassword") : 0;
        ForgotPasswordBindingBase screenBinding = getBinding();
        InputValidationLayout layout = getBinding().emailInputLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.emailInputLayout");
        ViewUtils.setErrorMessageRes(layout, navigationId);
        screenBinding.backButton.setOnClickListener(new ScreenClickDispatcher(this, 16));
        TextView title = screenBinding.includeCreatePassword.title;
        Context context = getContext();
        title.setText(context != null ? context.getString(com.philips.sleepmapper.root.R.string.FORGOT_PASSWORD_TITLE)
                : null);
        View backButton = screenBinding.includeCreatePassword.btnNavigationBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "includeCreatePassword.btnNavigationBack");
        // The included toolbar's back button is removed, and backButton from this
        // layout is used instead.
        backButton.setVisibility(View.GONE);
        TextView emailField = screenBinding.fieldEmail;
        Intrinsics.checkNotNullExpressionValue(emailField, "fieldEmail");
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a non-null Editable is forwarded. The view model sees every edit, including
                // one that leaves the field empty.
                if (editable != null) {
                    ForgotPasswordFragment.this.getViewModel().onEmailChanged(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The screen view is reported each time the view is created, not once per fragment.
        getAdobeAnalyticsInterface().trackScreen("Forgot Password Screen");
        ForgotPasswordViewModel model = getViewModel();
        LiveData usernameSent = model.usernameSent;
        // Both observers are bound to the view lifecycle rather than the fragment's. They are
        // removed with the view, so re-creating the view does not stack duplicate observers on the
        // same LiveData.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // For an Error state, submit is disabled and the mapped message is shown on the email
        // field. Any other state hides the error and enables submit again.
        final class EmailStateObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                UiState state = (UiState) value;
                if (state instanceof AccountCancelled.Error) {
                    ForgotPasswordFragment fragment = ForgotPasswordFragment.this;
                    int defaultValue = ForgotPasswordFragment.DEFAULT_VALUE;
                    Button button = fragment.getBinding().btnSubmitForgotPwd;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnSubmitForgotPwd");
                    ViewUtils.disableWithAlpha$default(button, 0.0F, 1);
                    ForgotPasswordFragment owner = ForgotPasswordFragment.this;
                    int errorMessage = EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error) state).message);
                    InputValidationLayout layout = owner.getBinding().emailInputLayout;
                    LayoutHelper.applyValidation(layout, "binding.emailInputLayout", errorMessage, layout);
                } else {
                    ForgotPasswordFragment fragment = ForgotPasswordFragment.this;
                    int defaultValue = ForgotPasswordFragment.DEFAULT_VALUE;
                    fragment.getBinding().emailInputLayout.hideError();
                    Button button = ForgotPasswordFragment.this.getBinding().btnSubmitForgotPwd;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnSubmitForgotPwd");
                    ViewUtils.enableWithFullAlpha(button);
                }
                return Unit.INSTANCE;
            }

            public EmailStateObserver() {
                super(1);
            }
        }
        EmailStateObserver emailStateObserver = new EmailStateObserver();
        // The lambda is wrapped in FunctionObserver because LiveData.observe takes an Observer,
        // not a function.
        usernameSent.observe(viewLifecycleOwner, new FunctionObserver(emailStateObserver));
        LiveData uiEvents = model.uiEvents;
        LifecycleOwner eventsLifecycleOwner = getViewLifecycleOwner();
        // Handles loading and outcome states. Placeholder shows the spinner. OtpSent or Initial
        // opens the passcode screen, and OtherErrorState shows an error dialog. Any other state
        // re-enables touches and hides the spinner.
        final class UiEventObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                UiState state = (UiState) value;
                if (state instanceof UiState.Placeholder) {
                    ProgressBar bar = ForgotPasswordFragment.this.getBinding().progressCircular;
                    Intrinsics.checkNotNullExpressionValue(bar, "binding.progressCircular");
                    ViewUtils.showView(bar);
                } else if (state instanceof ForgotPasswordOtpState.OtpSent ? true
                        : state instanceof ForgotPasswordOtpState.Initial) {
                    ForgotPasswordFragment fragment = ForgotPasswordFragment.this;
                    int defaultValue = ForgotPasswordFragment.DEFAULT_VALUE;
                    Objects.requireNonNull(fragment);
                    NavController navController = ViewUtils.navControllerIfAtDestination(fragment,
                            com.philips.sleepmapper.root.R.id.forgot_password_fragment);
                    // A null controller from the helper means no navigation happens for this
                    // state.
                    if (navController != null) {
                        navController.navigate(com.philips.sleepmapper.root.R.id.action_forgot_password_to_passcode,
                                null);
                    }
                } else if (state instanceof OtherErrorState) {
                    // The dialog text is the resource mapped from the state's error code, and the
                    // callback passed with it does nothing.
                    ForgotPasswordFragment.this.showErrorDialog(BaseFragment.Companion.errorMessageResId(ForgotPasswordFragment.this, ((OtherErrorState) state).errorCode),
                            () -> Unit.INSTANCE);
                } else {
                    // Only this branch hides the spinner; the navigation and dialog branches leave
                    // it as it was.
                    ViewUtils.enableTouches(ForgotPasswordFragment.this.getAppMainActivity());
                    ProgressBar bar = ForgotPasswordFragment.this.getBinding().progressCircular;
                    Intrinsics.checkNotNullExpressionValue(bar, "binding.progressCircular");
                    ViewUtils.hideView(bar);
                }
                return Unit.INSTANCE;
            }

            public UiEventObserver() {
                super(1);
            }
        }
        UiEventObserver uiEventObserver = new UiEventObserver();
        uiEvents.observe(eventsLifecycleOwner, new FunctionObserver(uiEventObserver));
    }

    public ForgotPasswordFragment() {
        // FragmentOwnerProducer returns this fragment and ViewModelStoreOwnerProducer casts it, so
        // the owner is the fragment itself. NONE mode uses no locking, so the lazy must be read
        // from one thread, as fragment callbacks on the main thread are.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProducer(ownerProducer));
        // All three producers share the same owner lazy, so the store, the extras and the factory
        // all come from one owner.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), new ViewModelStoreProducer(owner),
                new CreationExtrasProducer(null, owner), new ViewModelFactoryProducer(this, owner));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * binding.
     */
    public final ForgotPasswordBindingBase getBinding() {
        ForgotPasswordBindingBase binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Every call reads the same lazy, so all callers get one view model instance from this
     * fragment's store.
     */
    public final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) viewModel.getValue();
    }
}
