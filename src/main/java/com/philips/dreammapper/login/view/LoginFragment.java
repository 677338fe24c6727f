/*
 * Login screen that binds a LoginViewModel to the inflated layout. It sends typed text to the view
 * model and reacts to its LiveData: it toggles the login button, shows or hides field errors and
 * the progress bar, logs analytics and moves on to the dashboard after a successful login. The
 * constructor sets up the view model lazily through a chain of suppliers that resolve to this
 * fragment. onCreateView inflates the binding and reads an optional error resource argument, and
 * onViewCreated shows that error and registers observers and listeners. Every observer is tied to
 * the view lifecycle owner, so it stops when the view is destroyed.
 */
package com.philips.dreammapper.login.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import analytics.AnalyticsTracker;

import app.databinding.LoginBindingBase;

import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;

import com.philips.dreammapper.login.viewmodel.LoginViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;

import datastore.LayoutHelper;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import login.observers.LoginErrorHandler;
import login.observers.LoginFailureHandler;

import listeners.FocusListener;

import viewutils.ViewUtils;

public final class LoginFragment extends Hilt_LoginFragment {

    /**
     * Starts at -1 from the constructor and is overwritten from the "_keyArg" argument. Only
     * values above zero are shown as an error on entry. A bundle without that key yields 0, which
     * is skipped.
     */
    public int errorResId;
    public static final int NO_ARG = 0;
    /**
     * Lazy holder built in the constructor. The first getValue creates or fetches the
     * LoginViewModel from this fragment's store.
     */
    public final Lazy viewModel;
    /**
     * Null until onCreateView runs. getBinding throws if it is read earlier.
     */
    public LoginBindingBase binding;

    /**
     * This static helper is shared by the inner observers, as is hidePasswordError below it.
     */
    public static final void hideUsernameError(LoginFragment loginFragment) {
        loginFragment.getBinding().usernameInputLayout.hideError();
    }

    public static final void hidePasswordError(LoginFragment loginFragment) {
        loginFragment.getBinding().passwordInputLayout.hideError();
    }

    /**
     * Registers one observer per view model stream, each wrapped in FunctionObserver.
     * nextButtonEnabled drives the button, progressVisible the password expiry error, loginSuccess
     * the result handling, showProgress the spinner, emailValid and emailError the username error,
     * and forgotEnabled a reset of both errors. The observers use getViewLifecycleOwner, so this
     * must run after the view exists.
     */
    public final void observeViewModel() {
        LoginViewModel viewModel = this.getViewModel();

        ((LiveData) viewModel.nextButtonEnabled).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new ButtonAlphaObserver()))));
        ((LiveData) viewModel.progressVisible).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new PasswordExpiryObserver()))));
        ((LiveData) viewModel.loginSuccess).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new LoginResultObserver()))));
        ((LiveData) viewModel.showProgress).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new ProgressObserver()))));
        ((LiveData) viewModel.emailValid).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new PasswordErrorObserver()))));
        ((LiveData) viewModel.emailError).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new UsernameErrorObserver()))));
        ((LiveData) viewModel.forgotEnabled).observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) (new FunctionObserver((Function1) (new ErrorsResetObserver()))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before any getBinding call. Calling getBinding earlier would
        // throw.
        LoginBindingBase inflate = LoginBindingBase.inflate(inflater, container, false);
        this.binding = inflate;
        // Passing the view model here is the first read of the lazy, so the view model is created
        // at this point at the latest.
        this.getBinding().setViewModel(this.getViewModel());
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        Bundle arguments = this.getArguments();
        // With no arguments, errorResId keeps its -1 and no entry error is shown.
        if (arguments != null) {
            this.errorResId = arguments.getInt("_keyArg");
        }

        // Tracked on every view creation, so returning to this screen logs the state again.
        this.getAdobeAnalyticsInterface().trackState("Login Screen");
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both text fields are cleared while the binding is still valid. The entered credentials
        // do not outlive the view.
        Editable text = this.getBinding().passwordInput.getText();
        if (text != null) {
            text.clear();
        }

        text = this.getBinding().usernameInput.getText();
        if (text != null) {
            text.clear();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: errorResId 5 is logged with its string, the progress bar is hidden and touches
        // are re-enabled, and the message appears under the password field. A value of -1 or 0
        // skips all of this.
        if (this.errorResId > 0) {
            Context context = this.getContext();
            // The message is null when the fragment has no context. The error is still tracked.
            this.getAdobeAnalyticsInterface().trackError("rg_login_failure", 2, context != null ? context.getString(this.errorResId) : null, "Technical Error");
            ViewUtils.hideAndEnableTouches(this.getBinding().progressBar, this.getAppMainActivity());
            ViewUtils.showErrorMessage(this.getBinding().passwordInputLayout, this.errorResId);
        }

        // Observers are registered after the entry error is shown.
        this.observeViewModel();
        LoginBindingBase binding = this.getBinding();
        // The login button starts disabled until nextButtonEnabled reports true.
        ViewUtils.disableWithAlpha$default(this.getBinding().loginButton, 0.0F, 1);
        binding.btnCreateAccount.setOnClickListener(new ClickDispatcher(this, 29));
        binding.btnForgotUsernamePassword.setOnClickListener(new ScreenClickDispatcher(this, 25));
        binding.usernameInput.setOnFocusChangeListener(new FocusListener(this, 1));
        TextView passwordField = binding.passwordInput;
        // After each edit, both text watchers pass only their own field's text to
        // handleNextButton. The view model decides the button state from it.
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LoginFragment.this.getViewModel().handleNextButton(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        TextView emailField = binding.usernameInput;
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LoginFragment.this.getViewModel().handleNextButton(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // Error messages and toasts from the view model go to handlers that receive this fragment.
        LiveData data = this.getViewModel().errorMessage;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Observer observer = (Observer) (new FunctionObserver((Function1) (new LoginErrorHandler(this))));
        data.observe(owner, observer);
        data = this.getViewModel().toast;
        owner = this.getViewLifecycleOwner();
        observer = (Observer) (new FunctionObserver((Function1) (new LoginFailureHandler(this))));
        data.observe(owner, observer);
    }

    public LoginFragment() {
        // The owner resolves to this fragment, so the view model lives in this fragment's own
        // store. LazyThreadSafetyMode.NONE means no locking is done on first access.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) (new StoreOwnerSupplier((Function0) (new FragmentSupplier((Fragment) this)))));
        // The store, extras and factory suppliers all read the same owner lazy, so the owner is
        // resolved once and shared.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy((Fragment) this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), (Function0) (new ViewModelStoreSupplier(owner$delegate)), (Function0) (new CreationExtrasSupplier((Function0) null, owner$delegate)), (Function0) (new ViewModelFactorySupplier((Fragment) this, owner$delegate)));
        // The -1 sentinel means no entry error until the arguments say otherwise.
        this.errorResId = -1;
    }

    public final LoginBindingBase getBinding() {
        LoginBindingBase binding = this.binding;
        if (binding == null) {
            // Names the binding "mLoginViewBinding" in the thrown exception. The throw null that
            // follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mLoginViewBinding");
            throw null;
        }

        return binding;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * For false it disables the login button and hides the password error. For true it enables the
     * button at full alpha.
     */
    final class ButtonAlphaObserver extends Lambda implements Function1 {
        ButtonAlphaObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            if (!(Boolean) value) {
                AppCompatButton button = LoginFragment.this.getBinding().loginButton;
                ViewUtils.disableWithAlpha$default(button, 0.0F, 1);
                LoginFragment.hidePasswordError(LoginFragment.this);
            } else {
                AppCompatButton button = LoginFragment.this.getBinding().loginButton;
                ViewUtils.enableWithFullAlpha(button);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on every progressVisible emission, whatever the value. It logs a password expiry error,
     * hides the username error and shows the expiry message on the password layout.
     */
    final class PasswordExpiryObserver extends Lambda implements Function1 {
        PasswordExpiryObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            AnalyticsTracker tracker = LoginFragment.this.getAdobeAnalyticsInterface();
            Context context = LoginFragment.this.getContext();
            tracker.trackError("rg_login_failure", 2, context != null ? context.getString(R.string.ALERT_PASSWORD_EXPIRY) : null, "Technical Error");
            LoginFragment.hideUsernameError(LoginFragment.this);
            InputValidationLayout layout = LoginFragment.this.getBinding().passwordInputLayout;
            LayoutHelper.applyValidation(layout, "mLoginViewBinding.passwordInputLayout", R.string.ALERT_PASSWORD_EXPIRY, layout);
            return Unit.INSTANCE;
        }
    }

    /**
     * Any forgotEnabled emission clears both field errors. The value itself is ignored.
     */
    final class ErrorsResetObserver extends Lambda implements Function1 {
        ErrorsResetObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            LoginFragment.hideUsernameError(LoginFragment.this);
            LoginFragment.hidePasswordError(LoginFragment.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * For true it tracks success, hides the password error and navigates to the dashboard. For
     * false it logs an account locked user error and shows that message under the password field.
     */
    final class LoginResultObserver extends Lambda implements Function1 {
        LoginResultObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            if ((Boolean) value) {
                LoginFragment.this.getAdobeAnalyticsInterface().trackAction("rg_login_success", (Map) null);
                LoginFragment.hidePasswordError(LoginFragment.this);
                // Navigation happens only when a controller comes back for the login_screen
                // destination. A null result skips it.
                NavController navController = ViewUtils.navControllerIfAtDestination((Fragment) LoginFragment.this, R.id.login_screen);
                if (navController != null) {
                    navController.navigate(R.id.action_login_to_dashboard, (Bundle) null);
                }
            } else {
                AnalyticsTracker tracker = LoginFragment.this.getAdobeAnalyticsInterface();
                Context context = LoginFragment.this.getContext();
                tracker.trackError("rg_login_failure", 2, context != null ? context.getString(R.string.SCREEN_LOGIN_ACCOUNT_LOCKED) : null, "User Error");
                LoginFragment.hideUsernameError(LoginFragment.this);
                InputValidationLayout layout = LoginFragment.this.getBinding().passwordInputLayout;
                LayoutHelper.applyValidation(layout, "mLoginViewBinding.passwordInputLayout", R.string.SCREEN_LOGIN_ACCOUNT_LOCKED, layout);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Any emailValid emission hides the username error. The value is ignored.
     */
    final class PasswordErrorObserver extends Lambda implements Function1 {
        PasswordErrorObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            LoginFragment.hideUsernameError(LoginFragment.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * For true the progress bar is shown and touches are blocked. For false it is hidden and
     * touches are re-enabled.
     */
    final class ProgressObserver extends Lambda implements Function1 {
        ProgressObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            if ((Boolean) value) {
                ProgressBar progressBar = LoginFragment.this.getBinding().progressBar;
                ViewUtils.showAndBlockTouches(progressBar, LoginFragment.this.getAppMainActivity());
            } else {
                ProgressBar progressBar = LoginFragment.this.getBinding().progressBar;
                ViewUtils.hideAndEnableTouches(progressBar, LoginFragment.this.getAppMainActivity());
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * The value is a string resource id. While the username field has focus the error is hidden.
     * Otherwise it is logged and shown under the field.
     */
    final class UsernameErrorObserver extends Lambda implements Function1 {
        UsernameErrorObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            Integer messageRes = (Integer) value;
            if (!LoginFragment.this.getBinding().usernameInput.hasFocus()) {
                AnalyticsTracker tracker = LoginFragment.this.getAdobeAnalyticsInterface();
                Context context = LoginFragment.this.getContext();
                String message;
                if (context != null) {
                    message = context.getString(messageRes.intValue());
                } else {
                    message = null;
                }

                tracker.trackError("rg_login_failure", 2, message, "User Error");
                InputValidationLayout layout = LoginFragment.this.getBinding().usernameInputLayout;
                ViewUtils.showErrorMessage(layout, messageRes);
            } else {
                LoginFragment.hideUsernameError(LoginFragment.this);
            }

            return Unit.INSTANCE;
        }
    }
}
