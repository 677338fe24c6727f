/*
 * Suspended state for PasswordUseCase's checkUpperLowerCase coroutine, kept in result, label and
 * first. When resumed, o stores the delivered value and calls
 * PasswordUseCase.updateUpperAndLowerCondition again, with null arguments and this object as the
 * continuation.
 */
package registration.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "PasswordUseCase.kt",
        l = {142, 145},
        m = "checkUpperLowerCase",
        c = "com.philips.dreammapper.registration.domain.PasswordUseCase"
)
public final class CheckUpperLowerCaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public final PasswordUseCase useCase;

    public CheckUpperLowerCaseContinuation(PasswordUseCase useCase, Continuation<? super CheckUpperLowerCaseContinuation> completion) {
        super((Continuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The sign bit is set while the lower bits, which hold the resume point, stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return PasswordUseCase.updateUpperAndLowerCondition(this.useCase, null, null, this);
    }
}
