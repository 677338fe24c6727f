package consentrepository;

import app.prefs.Preferences;
import app.tellara.TellaRaRemoteDataSourceImpl;

/**
 * The contact-preference repository: holds the remote source whose carrier and save calls the
 * contact-preference use case makes (app.wiring).
 */
public final class ContactConsentRepositoryImpl implements Preferences {
    public final TellaRaRemoteDataSourceImpl repository;

    public ContactConsentRepositoryImpl(TellaRaRemoteDataSourceImpl repository) {
        this.repository = repository;
    }
}
