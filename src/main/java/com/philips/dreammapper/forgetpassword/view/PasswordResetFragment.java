/*
 * Shows the create-password step of the forgot-password flow and connects its views to
 * ForgotPasswordViewModel. The constructor only prepares a lazy ViewModel lookup; onCreateView
 * inflates the binding and attaches the view model, listener and shared field rules, and
 * onViewCreated clears the inputs, sets listeners and subscribes handlers to four LiveData
 * streams. onCreateView must run before onViewCreated, because getBinding throws until the binding
 * is set. onDestroyView clears errors on the shared PasswordFieldModel.DEFAULT and resets
 * ForgotPasswordUser.EMPTY.
 */
package com.philips.dreammapper.forgetpassword.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.changepassword.ui.FocusChangeHandler;
import app.databinding.AbstractForgotPasswordBinding;
import forgotpassword.NewPasswordHandler;
import app.forgotpassword.PasswordResetButtonHandler;
import app.forgotpassword.PasswordResetStateHandler;
import app.registration.model.PasswordFieldModel;
import app.ui.playercontrols.ClickDispatcher;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import forgotpassword.ForgotPasswordUser;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import bindings.BindingInflater;

/**
 * Fragment to create password
 */
public final class PasswordResetFragment extends Hilt_PasswordResetFragment {

    public boolean dirty;
    public static final int INITIAL_STATE = 0;
    public final Lazy viewModelDelegate;
    public AbstractForgotPasswordBinding binding;

    /**
     * Chains the providers so the fragment is its own store owner: FragmentProvider returns this,
     * ViewModelStoreOwnerProvider forwards it, and the owner Lazy caches it without locking
     * (NONE), which assumes single-thread access. The same ownerLazy feeds the store, extras and
     * factory providers, and the ViewModel is created only when getViewModel first reads
     * viewModelDelegate.
     */
    public PasswordResetFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = (AbstractForgotPasswordBinding) BindingInflater.inflate(
                inf,
                "inflater",
                inf,
                R.layout.fragment_forgot_create_password,
                container,
                false,
                "inflate(\n            inf\u2026          false\n        )"
        );
        getBinding().setViewModel(getViewModel());
        getBinding().setRules(PasswordFieldModel.DEFAULT);
        getBinding().setListener(
                getViewModel().getListener()
        );
        // Setting the view lifecycle owner lets LiveData expressions in the layout update with
        // this view and stop when it is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(
                view,
                "binding.root"
        );
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // PasswordFieldModel.DEFAULT is the same object handed to setRules, so clearing its errors
        // here keeps errors from this view out of the next one that uses it.
        PasswordFieldModel passwordFieldModel = PasswordFieldModel.DEFAULT;
        passwordFieldModel.resetErrors();
        ForgotPasswordUser.EMPTY.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AbstractForgotPasswordBinding binding = getBinding();
        Context context = getContext();
        binding.toolbarBinding.title.setText(context != null ? context.getString(R.string.FORGOT_PASSWORD_TITLE) : null);
        View view2 = binding.toolbarBinding.btnNavigationBack;
        Intrinsics.checkNotNullExpressionValue(
                view2,
                "includeCreatePassword.btnNavigationBack"
        );
        // The back button is hidden and takes no layout space.
        view2.setVisibility(View.GONE);
        binding.passwordField.setOnFocusChangeListener(new FocusChangeHandler(
                this,
                1
        ));
        // Both fields start empty whenever the view is created; getText may return null, hence the
        // checks before clearing.
        Editable text = binding.emailField.getText();
        if (text != null) {
            text.clear();
        }
        Editable text2 = binding.passwordField.getText();
        if (text2 != null) {
            text2.clear();
        }
        binding.primaryButton.setOnClickListener(new ClickDispatcher(
                this,
                21
        ));
        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and registered afresh on recreation, without stacking duplicate handlers.
        ForgotPasswordViewModel viewModel = getViewModel();
        viewModel.resetState.observe(
                getViewLifecycleOwner(),
                new FunctionObserver(new PasswordResetStateHandler(this))
        );
        viewModel.getNewPassword().observe(
                getViewLifecycleOwner(),
                new FunctionObserver(new NewPasswordHandler(viewModel))
        );
        viewModel.getPasswordSubmission().observe(
                getViewLifecycleOwner(),
                new FunctionObserver(new PasswordSubmitHandler(
                        viewModel,
                        this
                ))
        );
        viewModel.buttonState.observe(
                getViewLifecycleOwner(),
                new FunctionObserver(new PasswordResetButtonHandler(
                        this,
                        viewModel
                ))
        );
    }

    public final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModelDelegate.getValue();
    }

    public final AbstractForgotPasswordBinding getBinding() {
        AbstractForgotPasswordBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Reading the binding before onCreateView has set it throws
        // UninitializedPropertyAccessException; the throw null that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
