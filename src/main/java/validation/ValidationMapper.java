package validation;

/**
 * Turns a confirm-password check status (1 passes, 2 fails: PasswordValidationResult's
 * ConfirmPasswordValidation) into the accepted flag the change-password screen observes.
 */
public final class ValidationMapper {
    private ValidationMapper() {
    }

    public static Boolean map(int status) {
        return status == 1;
    }
}
