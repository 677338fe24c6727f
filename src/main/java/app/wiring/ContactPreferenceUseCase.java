package app.wiring;

import app.analysis.CodecUtils;
import app.prefs.Preferences;

/** Pairs a {@link Preferences} with a {@link CodecUtils}. */
public final class ContactPreferenceUseCase {
    public final Preferences preferences;
    /**
     * Both fields are final and stored as given, with no null checks.
     */
    public final CodecUtils logger;

    public ContactPreferenceUseCase(Preferences preferences, CodecUtils logger) {
        this.preferences = preferences;
        this.logger = logger;
    }
}
