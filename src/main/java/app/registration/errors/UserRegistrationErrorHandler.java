/*
 * Maps user registration and email server error codes to AccountCancelled.Error values, checking
 * them in order so that the first match wins.
 */
package app.registration.errors;

import app.consent.AccountCancelled;
import app.consent.OtherErrorState;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The errorCode field holds a server error code. Exact matches become AccountCancelled.Error values,
 * and anything else, null included, gives OtherErrorState(1002).
 */
public final class UserRegistrationErrorHandler implements ServerErrorMapper {
    public final String badEmailAddressCode = "BadEmailAddress";
    public final String errorCode;
    public final String emailAlreadyInUseCode = "EmailAlreadyInUse";
    public final String invalidEmailFormatCode = "InvalidEmailFormat";
    public final String userAlreadyRegisteredCode = "UserAlreadyRegistered";
    public final String userNameNotFoundCode = "UserNameNotFound";

    public UserRegistrationErrorHandler(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public UiState execute() {
        if (Intrinsics.areEqual(this.errorCode, this.userAlreadyRegisteredCode)) {
            // UserAlreadyRegistered, BadEmailAddress and UserNameNotFound take 4, 5 and 6, in that
            // order.
            return new AccountCancelled.Error(4);
        }
        if (Intrinsics.areEqual(this.errorCode, this.badEmailAddressCode)) {
            return new AccountCancelled.Error(5);
        }
        if (Intrinsics.areEqual(this.errorCode, this.userNameNotFoundCode)) {
            return new AccountCancelled.Error(6);
        }
        // The numbers do not follow the check order: EmailAlreadyInUse gives 8, while
        // InvalidEmailFormat, checked after it, gives 7.
        if (Intrinsics.areEqual(this.errorCode, this.emailAlreadyInUseCode)) {
            return new AccountCancelled.Error(8);
        }
        if (Intrinsics.areEqual(this.errorCode, this.invalidEmailFormatCode)) {
            return new AccountCancelled.Error(7);
        }
        // Reached for any code that matches none of the five constants, such as a code in
        // different case like emailalreadyinuse.
        return new OtherErrorState(1002);
    }
}
