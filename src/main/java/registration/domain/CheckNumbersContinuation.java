/*
 * Holds the suspended state of PasswordUseCase's checkNumbers coroutine: the resumed value in
 * result, the resume point in label and one extra slot in first. When the coroutine resumes, o
 * stores the value and re-enters PasswordUseCase.updateDigitCondition with this object.
 */
package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "PasswordUseCase.kt",
        l = {125, 129},
        m = "checkNumbers",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckNumbersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckNumbersContinuation(PasswordUseCase useCase, Continuation<? super CheckNumbersContinuation> completion) {
        // completion is the caller's continuation, which is resumed once the whole call finishes.
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so the re-entered call sees a negative
        // label.
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateDigitCondition(this.useCase, null, null, this);
    }
}
