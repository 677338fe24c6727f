/*
 * Checked exception holding a required message and an optional cause, both passed unchanged to
 * Exception.
 */
package apptentive.com.android.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Signifies Apptentive Engine exception
 */
public class ApptentiveException extends Exception {
    public ApptentiveException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
