/*
 * Stand-in backend's memory (not the real service): accounts, their sessions and each part's data.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {

    /** One user: sign-in data plus a JSON object per part's own records. */
    public static final class Account {
        public final String email;
        public String password;
        public final String patientId = UUID.randomUUID().toString();
        public final JsonObject data = new JsonObject();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** One signed-in session: the app signs each call with the key and names the session by its id. */
    public static final class Session {
        public final String id;
        public final String key;
        public final Account account;
        /** Past this time (epoch millis) the session no longer passes the check but can still be refreshed. */
        public long expiresAt;

        Session(String id, String key, Account account, long expiresAt) {
            this.id = id;
            this.key = key;
            this.account = account;
            this.expiresAt = expiresAt;
        }

        public boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    /** Country codes the server serves (SupportedCountriesOnServer; PatientCountry accepts only these). */
    public final List<String> supportedCountries = new CopyOnWriteArrayList<>(Arrays.asList(
            "US", "CA", "GB", "DE", "FR", "NL", "BE", "AT", "CH", "ES", "IT", "AU", "NZ", "JP", "IN", "SG"));

    /** How long a session passes the check before the app must refresh it. */
    public long sessionLifetimeMillis = 20 * 60 * 1000L;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Session id -> account, for every open session. */
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** Session id -> session (id, key, expiry). */
    public final Map<String, Session> sessionInfo = new ConcurrentHashMap<>();

    public Account addAccount(String email, String password) {
        Account account = new Account(email, password);
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    public Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase());
    }

    /** A new session for the account; returns its id (the app's SessionKeyId), its key is sessionKey(id). */
    public String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        sessionInfo.put(token, new Session(token, UUID.randomUUID().toString().replace("-", ""), account,
                System.currentTimeMillis() + sessionLifetimeMillis));
        return token;
    }

    /** The signing key (the app's SessionKey) of an open session, or null. */
    public String sessionKey(String sessionId) {
        Session session = sessionId == null ? null : sessionInfo.get(sessionId);
        return session == null ? null : session.key;
    }

    /** The open session whose key is given, or null. */
    public Session sessionByKey(String key) {
        if (key == null) {
            return null;
        }
        for (Session session : sessionInfo.values()) {
            if (session.key.equals(key)) {
                return session;
            }
        }
        return null;
    }

    public void closeSession(String sessionId) {
        sessions.remove(sessionId);
        sessionInfo.remove(sessionId);
    }
}
