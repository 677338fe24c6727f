/*
 * Continuation object for the suspending login-response handler. When resumed, it stores the value
 * it was resumed with in result and sets the sign bit of label. It then calls
 * LoginUseCase.handleLoginResponse again, passing its own LoginUseCase, this object as the
 * continuation, and null for the three other arguments.
 */
package app.login.domain;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.philips.dreammapper.login.domain.LoginUseCase", f = "LoginUseCase.kt", l = 58, m = "getStatusFromResponse")
public final class GetStatusFromResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginUseCase loginUseCase;

    public GetStatusFromResponseContinuation(LoginUseCase loginUseCase, Continuation<? super GetStatusFromResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.loginUseCase = loginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginUseCase.handleLoginResponse(this.loginUseCase, null, null, null, this);
    }
}
