/*
 * Wraps a value that has passed validation, together with the tag, verification mode and logger
 * needed to report a later failure. filter keeps the chain valid for as long as each condition
 * holds.
 */
package app.version;

import android.support.v4.media.ValidationResult;

import app.util.VerificationModes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatedResult<T> extends ValidationResult {
    public final T value;
    public final String tag;
    public final int verificationMode;
    public final Logger logger;

    /**
     * value, tag and logger must be non-null, or construction throws.
     */
    public ValidatedResult(Object value, String tag, int verificationMode, Logger logger) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tag, "tag");
        VerificationModes.check(verificationMode, "verificationMode");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.value = (T) value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public ValidationResult filter(String message, Function1<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        // On a false condition the value moves into an InvalidResult with the message, passing
        // logger before verificationMode; on true the same instance is returned.
        return condition.invoke(this.value).booleanValue() ? this : new InvalidResult<>(this.value, this.tag, message, this.logger, this.verificationMode);
    }
}
