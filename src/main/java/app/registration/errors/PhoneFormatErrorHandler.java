/*
 * Maps a phone number server error code to a UI state. The comparison is null-safe, so a null code
 * also gives OtherErrorState(1002).
 */
package app.registration.errors;

import app.consent.OtherErrorState;
import consent.PhoneResult;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFormatErrorHandler implements ServerErrorMapper {
    /**
     * Compared case-sensitively, so invalidphoneformat does not match.
     */
    public final String invalidPhoneFormatCode = "InvalidPhoneFormat";
    public final String errorCode;

    public PhoneFormatErrorHandler(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public UiState execute() {
        // An errorCode exactly equal to InvalidPhoneFormat gives InvalidFormat(1); anything else
        // gives OtherErrorState(1002).
        return Intrinsics.areEqual(this.errorCode, this.invalidPhoneFormatCode) ? new PhoneResult.InvalidFormat(1) : new OtherErrorState(1002);
    }
}
