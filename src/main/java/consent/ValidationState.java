package consent;

/**
 * Outcome of a form field check as the screens observe it: {@link Valid}, or {@link Invalid} with
 * the check's error code (for an email, EmailErrorMessages maps it to a message).
 */
public abstract class ValidationState {
    private ValidationState() {
    }

    public static final class Valid extends ValidationState {
        public static final Valid INSTANCE = new Valid();

        private Valid() {
        }
    }

    public static final class Invalid extends ValidationState {
        public final int errorCode;

        public Invalid(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
