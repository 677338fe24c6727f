/*
 * Stand-in backend's memory (not the real service): accounts, their sessions and each part's data.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();

    public Account addAccount(String email, String password) {
        Account account = new Account(email, password);
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    public Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase());
    }

    /** A new session token for the account. */
    public String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }
}
