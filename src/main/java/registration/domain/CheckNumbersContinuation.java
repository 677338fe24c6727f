package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

/**
 * Although the annotation names checkNumbers, resuming re-enters updateDigitCondition.
 */
@e_2(
        f = "PasswordUseCase.kt",
        l = {125, 129},
        m = "checkNumbers",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckNumbersContinuation extends c_2 {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckNumbersContinuation(PasswordUseCase useCase, d_2<? super CheckNumbersContinuation> completion) {
        super((d_2) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateDigitCondition(this.useCase, null, null, this);
    }
}
