package app.tellara;

/**
 * The contact-preference remote source (GET V002/Messaging/PhoneCarriers, POST
 * V002/User/ContactPreferences) as the repository holds it.
 */
public interface ContactPreferenceSource {
}
