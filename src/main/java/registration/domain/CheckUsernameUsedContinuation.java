package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

/**
 * Although the annotation names checkWhetherPasswordOrUsernameUsed, resuming re-enters
 * updateNotUsernameCondition.
 */
@e_2(
        f = "PasswordUseCase.kt",
        l = {90, 94},
        m = "checkWhetherPasswordOrUsernameUsed",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckUsernameUsedContinuation extends c_2 {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckUsernameUsedContinuation(PasswordUseCase useCase, d_2<? super CheckUsernameUsedContinuation> completion) {
        super((d_2) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateNotUsernameCondition(this.useCase, null, null, null, this);
    }
}
