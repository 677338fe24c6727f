/*
 * Stand-in backend (not the real service): the endpoints of the app's core part and the session check.
 * The app signs each call (HeaderInterceptor + PCMSessionRequest): header Authorization is
 * "<SessionKeyId>:<Base64 HMAC-SHA256 with the SessionKey of path?query[+POST body length]+TimeStamp>".
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CoreEndpoints {

    /**
     * The identity the app signs its own calls with when no session exists, and its application
     * keys: HeaderInterceptor's for RefreshSession, BaseApi's for the guest header (AuthHeaderProvider.guestAuthHeader).
     */
    static final String APPLICATION_ID = "ApplicationKey";
    static final List<String> APPLICATION_KEYS = Arrays.asList("<APPLICATION_KEY>", "YOUR_API_KEY");

    private CoreEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.sessionCheck = call -> {
            String[] signature = signature(call);
            if (signature == null) {
                return null;
            }
            Store.Session session = store.sessionInfo.get(signature[0]);
            if (session == null || session.expired() || !signedWith(call, session.key, signature[1])) {
                return null;
            }
            return session.account;
        };

        // A new session for the one whose key the app sends, signed by the application itself.
        server.route("POST", "V004/User/RefreshSession", false, call -> {
            if (!applicationSigned(call)) {
                return BackendServer.Reply.error(401, 401, "Application signature is not valid");
            }
            JsonObject body = call.json();
            String key = body.has("SessionKey") && !body.get("SessionKey").isJsonNull() ? body.get("SessionKey").getAsString() : null;
            Store.Session old = store.sessionByKey(key);
            if (old == null) {
                return BackendServer.Reply.error(401, 401, "Session is not valid");
            }
            store.closeSession(old.id);
            String id = store.openSession(old.account);
            JsonObject reply = new JsonObject();
            reply.addProperty("SessionKey", store.sessionKey(id));
            reply.addProperty("SessionKeyId", id);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V002/User/PatientCountry", true, call -> {
            JsonObject reply = new JsonObject();
            JsonObject core = core(call.account);
            reply.add("CountryCode", core.get("CountryCode"));
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/PatientCountry", true, call -> {
            JsonObject body = call.json();
            String code = body.has("CountryCode") && !body.get("CountryCode").isJsonNull() ? body.get("CountryCode").getAsString() : "";
            if (!store.supportedCountries.contains(code)) {
                return BackendServer.Reply.error(400, 400, "Country is not supported: " + code);
            }
            core(call.account).addProperty("CountryCode", code);
            JsonObject reply = new JsonObject();
            reply.addProperty("Success", true);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V002/Integration/SupportedCountriesOnServer", false, call -> {
            JsonArray countries = new JsonArray();
            store.supportedCountries.forEach(countries::add);
            JsonObject reply = new JsonObject();
            reply.add("Countries", countries);
            return BackendServer.Reply.ok(reply);
        });
    }

    /** True when the call carries the app's guest signature (calls made before sign-in). */
    static boolean applicationSigned(BackendServer.Call call) {
        String[] signature = signature(call);
        if (signature == null || !APPLICATION_ID.equals(signature[0])) {
            return false;
        }
        for (String key : APPLICATION_KEYS) {
            if (signedWith(call, key, signature[1])) {
                return true;
            }
        }
        return false;
    }

    /** The core part's records of an account. */
    private static JsonObject core(Store.Account account) {
        if (!account.data.has("core")) {
            account.data.add("core", new JsonObject());
        }
        return account.data.getAsJsonObject("core");
    }

    /** {id, hmac} from the Authorization header, or null when the call is not signed. */
    private static String[] signature(BackendServer.Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || call.header("TimeStamp") == null) {
            return null;
        }
        int colon = authorization.indexOf(':');
        if (colon <= 0) {
            return null;
        }
        return new String[]{authorization.substring(0, colon), authorization.substring(colon + 1)};
    }

    /** Recomputes the app's signature over what was received. */
    static boolean signedWith(BackendServer.Call call, String key, String hmac) {
        StringBuilder text = new StringBuilder(call.requestPath).append('?').append(call.queryText);
        if ("POST".equals(call.method)) {
            text.append(call.rawBody.getBytes(StandardCharsets.UTF_8).length);
        }
        text.append(call.header("TimeStamp"));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(hmac);
        } catch (Exception e) {
            return false;
        }
    }
}
