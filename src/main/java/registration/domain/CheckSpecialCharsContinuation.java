package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

/**
 * Although the annotation names checkSpecialChars, resuming re-enters updateSpecialCharCondition.
 */
@e_2(
        f = "PasswordUseCase.kt",
        l = {109, 112},
        m = "checkSpecialChars",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckSpecialCharsContinuation extends c_2 {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckSpecialCharsContinuation(PasswordUseCase useCase, d_2<? super CheckSpecialCharsContinuation> completion) {
        super((d_2) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateSpecialCharCondition(this.useCase, null, null, this);
    }
}
