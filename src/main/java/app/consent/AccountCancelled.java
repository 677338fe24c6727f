package app.consent;

/**
 * States of an email (user name) field check, the form the screens and use cases share. Valid means
 * the address passes; Success and Cancelled are other names the callers use for that same passing
 * state. Error carries an email error status (1 to 8, see EmailErrorMessages), one class whichever
 * flow makes or reads it. ConfirmEmail carries whether a
 * confirmation matched (1) or not (2), Outcome being its other name.
 */
public abstract class AccountCancelled implements UiState {

    // Valid is a subclass: when Valid is loaded first, this runs before Valid.INSTANCE is set, so
    // each side makes the one instance if the other has not (Success was null that way).
    public static final AccountCancelled Success = Valid.INSTANCE != null ? Valid.INSTANCE : new Valid();

    public static final class Valid extends AccountCancelled {
        public static final Valid INSTANCE = Success != null ? (Valid) Success : new Valid();

        private Valid() {
        }
    }

    /** The passing state, as the forgot-password flow names it. */
    public static final class Cancelled {
        public static final AccountCancelled INSTANCE = Valid.INSTANCE;

        private Cancelled() {
        }
    }

    /** The field is being edited: no message is shown. */
    public static final class Editing extends AccountCancelled {
        public static final Editing INSTANCE = new Editing();

        private Editing() {
        }
    }

    public static class Error extends AccountCancelled {
        public final int errorStatus;
        public final int resource;
        public final int errorCode;
        public final int message;

        public Error(int errorStatus) {
            this.errorStatus = errorStatus;
            this.resource = errorStatus;
            this.errorCode = errorStatus;
            this.message = errorStatus;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Error && other.getClass() == getClass() && ((Error) other).errorStatus == errorStatus;
        }

        @Override
        public int hashCode() {
            return errorStatus;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "(errorStatus=" + EmailErrorMessages.getEmailErrorKey(errorStatus) + ')';
        }
    }

    public static class ConfirmEmail extends AccountCancelled {
        public final int status;

        public ConfirmEmail(int status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ConfirmEmail && ((ConfirmEmail) other).status == status;
        }

        @Override
        public int hashCode() {
            return status;
        }
    }

    public static final class Outcome extends ConfirmEmail {
        public Outcome(int status) {
            super(status);
        }
    }

    /** A one-time event of the registration flow (sent to the view once, not kept as the form state). */
    public abstract static class Event extends AccountCancelled {
    }
}
