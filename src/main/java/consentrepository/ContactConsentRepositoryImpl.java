package consentrepository;

import app.prefs.Preferences;
import app.tellara.ContactPreferenceRepository;

/**
 * The contact-preference repository: holds the remote source whose carrier and save calls the
 * contact-preference use case makes (app.wiring).
 */
public final class ContactConsentRepositoryImpl implements Preferences {
    public final ContactPreferenceRepository repository;

    public ContactConsentRepositoryImpl(ContactPreferenceRepository repository) {
        this.repository = repository;
    }
}
