/*
 * Runs the Next-button check for LoginViewModel as a coroutine body. create and invoke build a
 * fresh copy holding the same input and view model, and invokeSuspend decides the value of
 * nextButtonEnabledData. It depends on validateCredentials running before isEmailValid is read,
 * because that call is what refreshes the flag.
 */
package com.philips.dreammapper.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.login.viewmodel.LoginViewModel$handleNextButton$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleNextButtonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only to test for emptiness; the password check reads the view model's password field
    // instead of this value.
    public final String $input;
    public final LoginViewModel this$0;

    public HandleNextButtonCoroutine(String input, LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.$input = input;
        this.this$0 = loginViewModel;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new HandleNextButtonCoroutine(this.$input, this.this$0, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HandleNextButtonCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Example: input "a" with password "  " trims to "", so the button is disabled even when the
    // email is valid. If the email field is null, validateCredentials leaves isEmailValid at its
    // previous value.
    public final Object invokeSuspend(Object result) {
        boolean passwordEntered = true;
        // Rethrows if the coroutine was resumed with a failure, before any LiveData is touched.
        ResultKt.throwOnFailure(result);
        if (this.$input.length() == 0) {
            this.this$0.nextButtonEnabledData.setValue(Boolean.FALSE);
        } else {
            this.this$0.validateCredentials();
            MutableLiveData<Boolean> nextButtonEnabledData = this.this$0.nextButtonEnabledData;
            String password = this.this$0.password.get();
            if (password != null) {
                password = StringsKt.trim(password).toString();
            } else {
                password = null;
            }
            if (password == null || password.length() == 0) {
                passwordEntered = false;
            }
            nextButtonEnabledData.setValue(passwordEntered && this.this$0.isEmailValid);
        }
        return Unit.INSTANCE;
    }
}
