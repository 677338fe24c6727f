/*
 * Runs the screen for editing the account's phone number, wiring a data-binding layout to a
 * ChangePhoneNumberViewModel that is created lazily and shared with the layout. onCreate reads
 * whether the screen was opened from the consent flow and starts the view model's initial load.
 * onViewCreated registers four observers on view-model LiveData, which toggle the progress bar,
 * the input error and the submit button, and navigate on success. Both system back and the toolbar
 * back button go through handleBackPress, which either leaves directly or asks whether to save,
 * submitting through the view model.
 */
package com.philips.dreammapper.changephone.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import bindings.BindingInflater;
import app.ui.playercontrols.ClickDispatcher;
import app.changephone.OnClickHandler;
import app.databinding.ChangePhoneBinding;
import phonetasks.InitCoroutine;
import phonetasks.SubmitPhoneCoroutine;
import phonetasks.ValidatePhoneCoroutine;
import app.consent.OtherErrorState;
import app.consent.ChangePhoneState;
import app.consent.UiState;
import datastore.LayoutHelper;
import viewutils.ViewUtils;

import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.sleepmapper.root.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import coroutines.CoroutineLauncher;

public final class ChangePhoneNumberFragment extends Hilt_ChangePhoneNumberFragment {

    /**
     * Never read in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate from the arguments, and read after a successful save to choose between
     * popping back and going to the profile screen.
     */
    public boolean isFromConsent;
    public ChangePhoneBinding binding;
    /**
     * Constructed enabled, so once registered in onViewCreated it intercepts every system back
     * press for as long as the view lifecycle is active.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPress(String.valueOf(getBinding().phoneInput.getText()));
        }
    };
    /**
     * Resolved on the first getViewModel call, not at construction, because the fragment's store
     * owner is not usable yet.
     */
    public final Lazy viewModel$delegate;

    public ChangePhoneNumberFragment() {
        // The store, extras and factory producers share one lazily resolved owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelStoreOwnerProvider(new FragmentHolder(this)));
        // The ViewModel class, store, creation extras and factory are all passed as deferred
        // providers, so nothing is resolved until the view model is first read.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePhoneNumberViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing argument bundle counts as not coming from consent.
        isFromConsent = arguments != null ? arguments.getBoolean("is_from_consent") : false;
        ChangePhoneNumberViewModel model = getViewModel();
        // Runs in the view model's scope, so the load keeps going across view recreation and ends
        // only when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new InitCoroutine(model, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to container here (false); the fragment manager adds the
        // returned view itself.
        binding = (ChangePhoneBinding) BindingInflater.inflate(inflater, "inflater", inflater,
                R.layout.fragment_change_phone_number, container, false,
                "inflate(inflater,\n      \u2026ainer,\n            false)");
        getBinding().setViewModel(getViewModel());
        // Using the view lifecycle owner makes the layout's LiveData expressions stop updating
        // once the view is destroyed, even though the fragment may live on.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackState("Change Phone Screen");
        ChangePhoneBinding $this$onViewCreated_u24lambda_u240 = getBinding();
        TextView textView = $this$onViewCreated_u24lambda_u240.toolbar.titleText;
        Context it = getContext();
        textView.setText(it != null ? it.getString(R.string.SCREEN_CHANGE_PHONE_TITLE) : null);
        $this$onViewCreated_u24lambda_u240.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 13));
        $this$onViewCreated_u24lambda_u240.container.setOnClickListener(new OnClickHandler(this, $this$onViewCreated_u24lambda_u240, 0));
        // This is the view lifecycle owner set just above, so the back callback is removed with
        // the view; if it were null, back presses would not be intercepted.
        LifecycleOwner it2 = $this$onViewCreated_u24lambda_u240.getLifecycleOwner();
        if (it2 != null) {
            requireActivity().getOnBackPressedDispatcher().addCallback(it2, this.backPressedCallback);
        }
        ChangePhoneNumberViewModel this_$iv = getViewModel();
        LiveData $this$observeInWrapper$iv = this_$iv.errorMessage;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each time errorMessage emits, the validation coroutine is started with errorMessage's
        // current value as its argument; the emitted value itself is not used.
        final class SubmitPhoneNumberAction extends Lambda implements Function1 {

            public SubmitPhoneNumberAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String value = (String) obj;
                ChangePhoneNumberViewModel model = ChangePhoneNumberFragment.this.getViewModel();
                String phoneNumber = this_$iv.errorMessage.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new ValidatePhoneCoroutine(model, phoneNumber, null), 3, null);
                return Unit.INSTANCE;
            }
        }
        $this$observeInWrapper$iv.observe(viewLifecycleOwner, new LiveDataObserverWrapper(new SubmitPhoneNumberAction()));
        LiveData $this$observeInWrapper$iv2 = this_$iv.navigationEvents;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

        // Handles navigationEvents: a Placeholder shows the spinner, Success leaves the screen,
        // OtherErrorState shows a dialog, and any other state re-enables touches and hides the
        // spinner.
        final class ViewStateObserver extends Lambda implements Function1 {

            public ViewStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UiState status = (UiState) obj;
                if (status instanceof UiState.Placeholder) {
                    ProgressBar progressbar = ChangePhoneNumberFragment.this.getBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressbar, "bindingView.progressCircular");
                    ViewUtils.showView(progressbar);
                } else if (status instanceof ChangePhoneState.Success) {
                    // Clears the stored contact info so that it is not reused after the number has
                    // changed.
                    ContactInfoResponse.Companion.clearContactInfoData();
                    if (ChangePhoneNumberFragment.this.isFromConsent) {
                        // Opened from consent, the screen returns to whatever pushed it rather
                        // than going to the profile screen.
                        NavController $this$navigateBack$iv = NavHostFragment.findNavController(ChangePhoneNumberFragment.this);
                        $this$navigateBack$iv.popBackStack();
                    } else {
                        NavHostFragment.findNavController(ChangePhoneNumberFragment.this).navigate(R.id.action_changePhoneFragment_to_profileFragment, null);
                    }
                } else if (status instanceof OtherErrorState) {
                    // The error code is mapped to a string resource, and the dialog's dismiss
                    // action does nothing else.
                    showErrorDialog(BaseFragment.Companion.errorMessageResId(ChangePhoneNumberFragment.this, ((OtherErrorState) status).errorCode), () -> Unit.INSTANCE);
                } else {
                    ViewUtils.enableTouches(ChangePhoneNumberFragment.this.getAppMainActivity());
                    ProgressBar progressbar2 = ChangePhoneNumberFragment.this.getBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressbar2, "bindingView.progressCircular");
                    ViewUtils.hideView(progressbar2);
                }
                return Unit.INSTANCE;
            }
        }
        $this$observeInWrapper$iv2.observe(viewLifecycleOwner2, new LiveDataObserverWrapper(new ViewStateObserver()));
        LiveData $this$observeInWrapper$iv3 = this_$iv.statusCodes;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Handles statusCodes by passing the emitted integer to the input layout's validation,
        // then disabling submit only if the layout ends up showing an error.
        final class ValidationErrorObserver extends Lambda implements Function1 {
            public ValidationErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer it = (Integer) obj;
                InputValidationLayout layout = ChangePhoneNumberFragment.this.getBinding().inputLayout;
                LayoutHelper.applyValidation(layout, "bindingView.invalidChangePhone", it.intValue(), layout);
                if (ChangePhoneNumberFragment.this.getBinding().inputLayout.isShowingError()) {
                    Button button = ChangePhoneNumberFragment.this.getBinding().submitButton;
                    Intrinsics.checkNotNullExpressionValue(button, "bindingView.changePhoneBtn");
                    ViewUtils.disableWithAlpha(button, 0.5f);
                }
                return Unit.INSTANCE;
            }
        }
        $this$observeInWrapper$iv3.observe(viewLifecycleOwner3, new LiveDataObserverWrapper(new ValidationErrorObserver()));
        LiveData $this$observeInWrapper$iv4 = this_$iv.isLoading;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        // Handles isLoading: true enables submit at full alpha and clears the input error, and
        // false shows the invalid-number message and dims submit to half alpha.
        final class ValidityObserver extends Lambda implements Function1 {
            public ValidityObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    Button button = ChangePhoneNumberFragment.this.getBinding().submitButton;
                    Intrinsics.checkNotNullExpressionValue(button, "bindingView.changePhoneBtn");
                    ViewUtils.enableWithFullAlpha(button);
                    ChangePhoneNumberFragment.this.getBinding().inputLayout.hideError();
                } else {
                    InputValidationLayout layout = ChangePhoneNumberFragment.this.getBinding().inputLayout;
                    LayoutHelper.applyValidation(layout, "bindingView.invalidChangePhone", R.string.ALERT_ENTER_VALID_MOBILE_NUMBER_MESSAGE, layout);
                    Button button2 = ChangePhoneNumberFragment.this.getBinding().submitButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "bindingView.changePhoneBtn");
                    ViewUtils.disableWithAlpha(button2, 0.5f);
                }
                return Unit.INSTANCE;
            }
        }
        $this$observeInWrapper$iv4.observe(viewLifecycleOwner4, new LiveDataObserverWrapper(new ValidityObserver()));
    }



    /**
     * Decides whether leaving the screen should offer to save the typed number. Example outside
     * CN: "12345" is not the current number, has length 5 (not above 5) and is not 20, so it
     * leaves directly; "555123" (length 6) with no error showing gets the save dialog instead.
     */
    public final void handleBackPress(String phoneNumber) {
        // areEqual tolerates a null country, which then counts as non-CN.
        boolean isChinaCountryCode = Intrinsics.areEqual(getViewModel().preferences.getCountry(), "CN");
        if (isChinaCountryCode) {
            // Only a changed number of exactly 20 characters is offered for saving.
            if (phoneNumber != null && phoneNumber.length() == 20 && !getViewModel().isCurrentPhoneNumber(phoneNumber)
                    && !getBinding().inputLayout.isShowingError()) {
                showSaveConfirmation();
                return;
            }
        } else {
            if (!getViewModel().isCurrentPhoneNumber(phoneNumber)) {
                // Short non-empty numbers are discarded without asking.
                boolean isEmptyOrLongEnough;
                // An empty string skips the length test and counts as long enough, so clearing the
                // number still reaches the save dialog when no error is shown.
                if (phoneNumber == null || phoneNumber.length() != 0) {
                    Integer length = phoneNumber != null ? phoneNumber.length() : null;
                    Intrinsics.checkNotNull(length);
                    isEmptyOrLongEnough = length.intValue() > 5;
                } else {
                    isEmptyOrLongEnough = true;
                }
                if (!isEmptyOrLongEnough && (phoneNumber == null || phoneNumber.length() != 20)) {
                    navigateBack();
                    return;
                }
                // If the input shows an error, the method falls through and leaves without saving.
                if (!getBinding().inputLayout.isShowingError()) {
                    showSaveConfirmation();
                    return;
                }
            }
        }
        navigateBack();
    }

    /**
     * Records the back click, then asks Yes/No. Yes submits the number on the view model's IO
     * dispatcher without navigating here, so leaving after a save happens only through the Success
     * branch of the navigationEvents observer. No discards the edit and navigates back.
     */
    public final void showSaveConfirmation() {
        getAdobeAnalyticsInterface().trackAction("back_button_click", null);
        final class SaveChangesAction extends Lambda implements Function0 {
            public SaveChangesAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                ChangePhoneNumberViewModel model = getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), model.ioDispatcher, 0, new SubmitPhoneCoroutine(model, null), 2, null);
                return Unit.INSTANCE;
            }
        }
        final class CancelSaveAction extends Lambda implements Function0 {

            public CancelSaveAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                navigateBack();
                return Unit.INSTANCE;
            }
        }
        showTwoButtonDialog(R.string.CHANGE_PHONE_EMAIL_SAVING, R.string.SCREEN_GENERIC_YES_BUTTON, R.string.ALERT_NO_BUTTON, new SaveChangesAction(), new CancelSaveAction());
    }

    /**
     * Valid only between onCreateView and the view's destruction; any earlier call throws
     * UninitializedPropertyAccessException naming "bindingView", and the final throw is never
     * reached.
     */
    public final ChangePhoneBinding getBinding() {
        ChangePhoneBinding changePhoneBinding = this.binding;
        if (changePhoneBinding != null) {
            return changePhoneBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
        throw null;
    }

    public final ChangePhoneNumberViewModel getViewModel() {
        // The first call creates or fetches the view model through the delegate built in the
        // constructor, and later calls return the same instance.
        return (ChangePhoneNumberViewModel) this.viewModel$delegate.getValue();
    }
}
