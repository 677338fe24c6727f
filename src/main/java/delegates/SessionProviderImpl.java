/*
 * Holds the SessionStore passed to its constructor in a public final field.
 */
package delegates;

import app.country.datasource.SessionStore;

public final class SessionProviderImpl implements SessionProvider {
    public final SessionStore store;

    public SessionProviderImpl(SessionStore store) {
        this.store = store;
    }
}
