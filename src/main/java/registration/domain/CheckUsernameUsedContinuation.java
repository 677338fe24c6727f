/*
 * Suspended state for PasswordUseCase's checkWhetherPasswordOrUsernameUsed coroutine, held in
 * result, label and first. On resume, o saves the value and calls
 * PasswordUseCase.updateNotUsernameCondition again, passing null for all three of its other
 * arguments and this object as the continuation.
 */
package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "PasswordUseCase.kt",
        l = {90, 94},
        m = "checkWhetherPasswordOrUsernameUsed",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckUsernameUsedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckUsernameUsedContinuation(PasswordUseCase useCase, Continuation<? super CheckUsernameUsedContinuation> completion) {
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE makes label negative without disturbing its lower bits.
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateNotUsernameCondition(this.useCase, null, null, null, this);
    }
}
