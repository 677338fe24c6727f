/*
 * Carries the suspended state of the checkPasswordCharLength coroutine in PasswordUseCase. The
 * resumed value goes in result, the resume point in label and one more slot in first. On resume, o
 * records the value and calls PasswordUseCase.updateLengthCondition again with this continuation.
 */
package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "PasswordUseCase.kt",
        l = {158, 162},
        m = "checkPasswordCharLength",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckPasswordCharLengthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckPasswordCharLengthContinuation(PasswordUseCase useCase, Continuation<? super CheckPasswordCharLengthContinuation> completion) {
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Only the sign bit changes, so the saved resume point in the low bits survives the call
        // below.
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateLengthCondition(this.useCase, null, null, this);
    }
}
