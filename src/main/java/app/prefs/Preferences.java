package app.prefs;

/**
 * The contact-preference repository as the contact-preference use case (app.wiring.ContactPreferenceUseCase)
 * holds it; consentrepository.ContactConsentRepositoryImpl is the one implementation.
 */
public interface Preferences {
}
