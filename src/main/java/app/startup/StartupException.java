/*
 * Unchecked exception that AppInitializer uses to wrap startup failures; each constructor passes
 * its arguments directly to RuntimeException.
 */
package app.startup;

public class StartupException extends RuntimeException {
    public StartupException() {
        super();
    }

    public StartupException(String message) {
        super(message);
    }

    public StartupException(String message, Throwable cause) {
        super(message, cause);
    }

    public StartupException(Throwable cause) {
        super(cause);
    }
}
