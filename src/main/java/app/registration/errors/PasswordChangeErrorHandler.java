/*
 * Maps password change server error codes to PasswordValidationResult states by exact match,
 * falling back to OtherErrorState(1002) for any other code or for null. A mismatched old password,
 * a password containing the user name and a mismatched password give PasswordFailure 3, 2 and 1.
 */
package app.registration.errors;

import app.consent.OtherErrorState;
import app.consent.PasswordValidationResult;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeErrorHandler implements ServerErrorMapper {
    public final String errorCode;
    public final String oldPasswordEmptyCode = "BadOldPasswordNullOrEmpty";
    public final String oldPasswordMismatchCode = "OldPasswordDoesNotMatch";
    public final String passwordContainsUserNameCode = "BadPasswordContainsUserName";
    public final String passwordMismatchCode = "PasswordDoesNotMatch";

    public PasswordChangeErrorHandler(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public UiState execute() {
        if (Intrinsics.areEqual(this.errorCode, this.oldPasswordMismatchCode)) {
            return new PasswordValidationResult.PasswordFailure(3);
        }
        if (Intrinsics.areEqual(this.errorCode, this.passwordContainsUserNameCode)) {
            return new PasswordValidationResult.PasswordFailure(2);
        }
        if (Intrinsics.areEqual(this.errorCode, this.passwordMismatchCode)) {
            return new PasswordValidationResult.PasswordFailure(1);
        }
        // BadOldPasswordNullOrEmpty returns the Cleared singleton rather than a numbered
        // PasswordFailure, and it is the only non-failure result here.
        if (Intrinsics.areEqual(this.errorCode, this.oldPasswordEmptyCode)) {
            return PasswordValidationResult.Cleared.INSTANCE;
        }
        return new OtherErrorState(1002);
    }
}
