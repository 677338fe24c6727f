package app.error;

import validation.Checks;

/**
 * Exception that requires a non-empty message and carries an error code.
 */
public class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        // Java requires the super call first, so the message is checked only after the superclass
        // constructor has run.
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    public CodedException(String message, int code, Throwable cause) {
        super(message, cause);
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }
}
