package app.registration.errors;

import app.consent.AccountCancelled;
import app.consent.OtherErrorState;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The email field holds a server error code. Exact matches become AccountCancelled.Error values,
 * and anything else, null included, gives OtherErrorState(1002).
 */
public final class UserRegistrationErrorHandler implements ServerErrorMapper {
    public final String badEmailAddressCode = "BadEmailAddress";
    public final String email;
    public final String emailAlreadyInUseCode = "EmailAlreadyInUse";
    public final String invalidEmailFormatCode = "InvalidEmailFormat";
    public final String userAlreadyRegisteredCode = "UserAlreadyRegistered";
    public final String userNameNotFoundCode = "UserNameNotFound";

    public UserRegistrationErrorHandler(String str) {
        this.email = str;
    }

    @Override
    public UiState execute() {
        String str = this.email;
        if (Intrinsics.areEqual((Object) str, (Object) this.userAlreadyRegisteredCode)) {
            return new AccountCancelled.Error(4);
        }
        if (Intrinsics.areEqual((Object) str, (Object) this.badEmailAddressCode)) {
            return new AccountCancelled.Error(5);
        }
        if (Intrinsics.areEqual((Object) str, (Object) this.userNameNotFoundCode)) {
            return new AccountCancelled.Error(6);
        }
        // The reasons do not follow declaration order: EmailAlreadyInUse gives 8 and
        // InvalidEmailFormat gives 7.
        if (Intrinsics.areEqual((Object) str, (Object) this.emailAlreadyInUseCode)) {
            return new AccountCancelled.Error(8);
        }
        if (Intrinsics.areEqual((Object) str, (Object) this.invalidEmailFormatCode)) {
            return new AccountCancelled.Error(7);
        }
        return new OtherErrorState(1002);
    }
}
