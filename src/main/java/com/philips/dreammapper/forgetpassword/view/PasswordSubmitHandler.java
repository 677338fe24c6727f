/*
 * Handles each password emitted by the view model's passwordSubmission stream: it starts
 * confirm-password validation in the view model's coroutine scope and makes sure the fragment is
 * observing the passwordMatch result.
 */
package com.philips.dreammapper.forgetpassword.view;

import app.forgotpassword.ConfirmPasswordMatchHandler;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import forgotpassword.ValidateConfirmPasswordCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

public final class PasswordSubmitHandler extends Lambda implements Function1 {

    public final PasswordResetFragment fragment;

    public final ForgotPasswordViewModel viewModel;

    public PasswordSubmitHandler(ForgotPasswordViewModel forgotPasswordViewModel, PasswordResetFragment passwordResetFragment) {
        super(1);
        this.viewModel = forgotPasswordViewModel;
        this.fragment = passwordResetFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ForgotPasswordViewModel forgotPasswordViewModel = viewModel;
        // A null password fails here with an exception naming pwd, before any validation coroutine
        // is launched.
        Intrinsics.checkNotNullExpressionValue(str, "pwd");
        Objects.requireNonNull(forgotPasswordViewModel);
        // Launching in the view model scope ties the validation to the view model's lifetime
        // rather than to the fragment's view.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(forgotPasswordViewModel),
                null,
                0,
                new ValidateConfirmPasswordCoroutine(forgotPasswordViewModel, str, null),
                3,
                null
        );
        // The hasObservers check adds the match observer once per view; it is tied to the view
        // lifecycle, so it is dropped when the view is destroyed and the next submission registers
        // it again.
        if (!forgotPasswordViewModel.passwordMatch.hasObservers()) {
            forgotPasswordViewModel.passwordMatch.observe(
                    this.fragment.getViewLifecycleOwner(),
                    new FunctionObserver(new ConfirmPasswordMatchHandler(this.fragment))
            );
        }
        return Unit.INSTANCE;
    }
}
