package metadata;

import android.content.Context;

/**
 * The application context the registration use case (RegistrationValidator.settings) is given.
 */
public final class FrameMetadata {
    public final Context context;

    public FrameMetadata(Context context) {
        this.context = context;
    }
}
