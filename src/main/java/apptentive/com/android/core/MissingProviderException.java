package apptentive.com.android.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Signifies the dependency is missing (provider is not registered)
 */
public final class MissingProviderException extends ApptentiveException{
    /**
     * This subclasses ApptentiveException, so handlers for that type also catch this exception.
     */
    public MissingProviderException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
