/*
 * Stores an email on the view model's send-username request, then checks that email through the
 * view model's service and sets the result on the view model's resultData. The create method
 * builds a copy bound to the same view model and email. The invoke method runs a new copy's body
 * immediately and returns Unit.
 */
package app.forgotusername;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel$validateEmail$1", f = "ForgotUsernameViewModel.kt", l = {}, m = "invokeSuspend")
public final class ValidateEmailCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured email, used both as the request's email and as the value to check.
    public final String $email;
    public final ForgotUsernameViewModel this$0;
    
    public ValidateEmailCoroutine(ForgotUsernameViewModel viewModel, String email, Continuation<? super ValidateEmailCoroutine> completion) {
        // Arity 2 matches the two Function2 arguments, the scope and the continuation.
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
        this.$email = email;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored, so each copy shares the same view model and email.
        return (Continuation<Unit>) (Continuation) new ValidateEmailCoroutine(this$0, $email, (Continuation) completion);
    }
    
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs the body on a fresh instance at once; it has no suspension points.
        ValidateEmailCoroutine coroutine = new ValidateEmailCoroutine(this$0, $email, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the request is touched.
        ResultKt.throwOnFailure($result);
        ((SendUsernameByEmailRequest) this.this$0.emailRequest.getValue()).setEmail(this.$email);
        // The request's email is updated before validation runs, whether or not validation passes.
        ForgotUsernameViewModel viewModel = this.this$0;
        // Whatever checkEmail returns is set on resultData unchanged, replacing any earlier
        // result.
        viewModel.resultData.setValue(viewModel.service.checkEmail(this.$email));
        return Unit.INSTANCE;
    }
}
