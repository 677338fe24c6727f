/*
 * Checked exception carrying a message, which the constructor requires to be non-null.
 */
package app.version;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidVersionException extends Exception {
    public InvalidVersionException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
