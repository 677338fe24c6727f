package consent;

/**
 * The status a field check carries as an int: 1 when the value passed, 2 when it did not (for
 * example RegistrationValidator.validateEmailMatch gives 1 for matching addresses, 2 otherwise).
 */
public final class ValidationStatus {
    public static final int VALID = 1;
    public static final int INVALID = 2;

    private ValidationStatus() {
    }

    public static boolean isValid(int status) {
        return status == VALID;
    }

    /** The status's name for logs and toString: "VALID", "INVALID", or "null" for any other value. */
    public static String nameOf(int status) {
        return status == VALID ? "VALID" : status == INVALID ? "INVALID" : "null";
    }
}
