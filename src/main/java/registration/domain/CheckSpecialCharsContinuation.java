/*
 * Keeps the suspended state of PasswordUseCase's checkSpecialChars coroutine in the fields result,
 * label and first. Resuming through o saves the incoming value and calls
 * PasswordUseCase.updateSpecialCharCondition again, passing null for its other arguments and this
 * object as the continuation.
 */
package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "PasswordUseCase.kt",
        l = {109, 112},
        m = "checkSpecialChars",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckSpecialCharsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckSpecialCharsContinuation(PasswordUseCase useCase, Continuation<? super CheckSpecialCharsContinuation> completion) {
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Turning on the sign bit leaves the resume point in the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateSpecialCharCondition(this.useCase, null, null, this);
    }
}
