package testing;

import app.api.ApiClient;
import app.preferences.AppPreferences;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Points the app's preferences and ApiClient at the backend stand-in, signed in as the account. */
public final class SignedIn {

    private SignedIn() {
    }

    public static AppPreferences signIn(BackendServer server, Store.Account account, String preferencesName) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences(preferencesName, 0));
        prefs.setServiceBaseUrl(server.url());
        String sessionId = server.store.openSession(account);
        prefs.setUserSessionId(sessionId);
        // The key is looked up by the id just opened, so the session must be opened first.
        prefs.setUserSessionKey(server.store.sessionKey(sessionId));
        // Runs last, so the client is built from preferences that already hold the URL and
        // session.
        ApiClient.init(false, prefs);
        return prefs;
    }
}
