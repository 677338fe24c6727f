/*
 * Stand-in backend (not the real service): the endpoints of the app's accounts part. Every answer is
 * computed from what the app sent and what the store holds: accounts and their passwords, one-time
 * passcodes, consents, contact preferences, password expiration and the care-provider linkage.
 * Business errors come back in the server's error form {ErrorCode, ErrorMessage} with the keys the
 * app's error handlers look for (UserNameNotFound, UserAlreadyRegistered, PasswordDoesNotMatch, ...).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class AccountEndpoints {

    /** Wrong passwords in a row after which an account is locked. */
    static final int MAX_FAILED_LOGINS = 5;
    /** The date the server sends for a password never changed (the app then counts from the creation date). */
    static final String ZERO_DATE = "00010101";
    /** The server's error code for a refused request; the message names the reason. */
    static final int REFUSED = 400;
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /** One-time passcodes sent by email, by lower-cased user name. */
    static final Map<String, String> PASSCODES = new ConcurrentHashMap<>();
    /** User names whose passcode was verified and who may now reset their password. */
    static final Map<String, Boolean> VERIFIED = new ConcurrentHashMap<>();

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "V002/User/Login", false, call -> {
            JsonObject body = call.json();
            Store.Account account = store.account(str(body, "Email"));
            if (account == null) {
                return BackendServer.Reply.error(401, REFUSED, "UserNameNotFound");
            }
            JsonObject rec = record(account);
            JsonObject reply = new JsonObject();
            boolean locked = rec.get("FailedLogins").getAsInt() >= MAX_FAILED_LOGINS;
            boolean passwordOk = account.password.equals(str(body, "Password"));
            if (!locked && !passwordOk) {
                rec.addProperty("FailedLogins", rec.get("FailedLogins").getAsInt() + 1);
                locked = rec.get("FailedLogins").getAsInt() >= MAX_FAILED_LOGINS;
            }
            reply.addProperty("Locked", locked);
            reply.addProperty("IsPasswordExpired", !locked && passwordOk && passwordExpired(rec));
            reply.addProperty("LoginSuccessful", !locked && passwordOk);
            if (!locked && passwordOk) {
                rec.addProperty("FailedLogins", 0);
                if (!reply.get("IsPasswordExpired").getAsBoolean()) {
                    String id = store.openSession(account);
                    reply.addProperty("SessionKeyId", id);
                    reply.addProperty("SessionKey", store.sessionKey(id));
                }
            }
            if (!reply.has("SessionKey")) {
                reply.addProperty("SessionKey", "");
            }
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/LogOff", true, call -> {
            String id = sessionId(call);
            if (id != null) {
                store.closeSession(id);
            }
            return success(true);
        });

        server.route("POST", "V002/User/VerifyAccountAvailability", false, call -> {
            JsonObject body = call.json();
            JsonArray issues = registrationIssues(store, body, "Username");
            if (issues.size() > 0) {
                // refused in the form the app maps to the email field's messages
                return refused(store.account(str(body, "Username")) != null ? "UserAlreadyRegistered" : "BadEmailAddress");
            }
            JsonObject reply = new JsonObject();
            reply.add("Issues", issues);
            reply.addProperty("Success", true);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V004/User/CreateAccount", false, call -> {
            JsonObject body = call.json();
            String email = str(body, "Username");
            if (email == null || !EMAIL.matcher(email).matches()) {
                return BackendServer.Reply.error(400, REFUSED, "BadEmailAddress");
            }
            if (store.account(email) != null) {
                return BackendServer.Reply.error(400, REFUSED, "UserAlreadyRegistered");
            }
            String password = str(body, "Password");
            if (password == null || password.isEmpty()) {
                return BackendServer.Reply.error(400, REFUSED, "BadPasswordNullOrEmpty");
            }
            if (password.toLowerCase(Locale.ROOT).contains(email.substring(0, email.indexOf('@')).toLowerCase(Locale.ROOT))) {
                return BackendServer.Reply.error(400, REFUSED, "BadPasswordContainsUserName");
            }
            Store.Account account = store.addAccount(email, password);
            JsonObject rec = record(account);
            for (String key : new String[]{"FirstName", "LastName", "PhoneNumber", "CountrySapCode", "DeviceSerialNumber",
                    "ModemSerialNumber", "TimeZoneID"}) {
                if (str(body, key) != null) {
                    rec.addProperty(key, str(body, key));
                }
            }
            rec.addProperty("Locale", call.header("Locale"));
            if (str(body, "PhoneNumber") != null) {
                rec.getAsJsonObject("Contact").addProperty("MobilePhone", str(body, "PhoneNumber"));
            }
            JsonObject reply = new JsonObject();
            reply.add("Issues", new JsonArray());
            reply.addProperty("Success", true);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/SendOneTimePasswordByEmail", false, call -> {
            String user = str(call.json(), "UserName");
            Store.Account account = store.account(user);
            if (account == null) {
                return BackendServer.Reply.error(400, REFUSED, "UserNameNotFound");
            }
            // The passcode is what an email would carry; a test reads it from the store's record.
            String code = String.format(Locale.ROOT, "%06d", Math.abs(account.patientId.hashCode() + PASSCODES.size()) % 1000000);
            PASSCODES.put(account.email.toLowerCase(Locale.ROOT), code);
            VERIFIED.remove(account.email.toLowerCase(Locale.ROOT));
            record(account).addProperty("LastPasscode", code);
            return success(true);
        });

        server.route("POST", "V002/User/VerifyOneTimePassword", false, call -> {
            JsonObject body = call.json();
            Store.Account account = store.account(str(body, "Username"));
            JsonObject reply = new JsonObject();
            String sent = account == null ? null : PASSCODES.get(account.email.toLowerCase(Locale.ROOT));
            boolean valid = sent != null && sent.equals(str(body, "Code"));
            if (valid) {
                VERIFIED.put(account.email.toLowerCase(Locale.ROOT), true);
                PASSCODES.remove(account.email.toLowerCase(Locale.ROOT));
                reply.addProperty("UserGuid", account.patientId);
            }
            reply.addProperty("Valid", valid);
            reply.addProperty("Expired", account != null && sent == null);
            reply.addProperty("Locked", account != null && record(account).get("FailedLogins").getAsInt() >= MAX_FAILED_LOGINS);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/ResetPassword", false, call -> {
            JsonObject body = call.json();
            Store.Account account = store.account(str(body, "Email"));
            if (account == null || VERIFIED.remove(account.email.toLowerCase(Locale.ROOT)) == null) {
                return BackendServer.Reply.error(400, REFUSED, "UserNameNotFound");
            }
            setPassword(account, str(body, "NewPassword"));
            record(account).addProperty("FailedLogins", 0);
            JsonObject reply = new JsonObject();
            reply.addProperty("PasswordReset", true);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/SendUsernameByEmail", false, call -> {
            String email = str(call.json(), "Emailaddress");
            Store.Account account = store.account(email);
            if (account == null) {
                return BackendServer.Reply.error(400, REFUSED, "UserNameNotFound");
            }
            record(account).addProperty("UsernameSent", true);
            return success(true);
        });

        server.route("POST", "V004/User/ChangePatientEmailContact", true, call -> {
            String email = str(call.json(), "Email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                return refused("InvalidEmailFormat");
            }
            Store.Account other = store.account(email);
            if (other != null && other != call.account) {
                return refused("EmailAlreadyInUse");
            }
            record(call.account).getAsJsonObject("Contact").addProperty("Email", email);
            return success(true);
        });

        server.route("POST", "V004/User/ChangePatientMobilePhone", true, call -> {
            String phone = str(call.json(), "MobilePhone");
            if (phone == null || !phone.matches("\\+?[0-9 ()-]{7,20}")) {
                return refused("InvalidPhoneFormat");
            }
            record(call.account).getAsJsonObject("Contact").addProperty("MobilePhone", phone);
            return success(true);
        });

        server.route("POST", "V002/User/ChangePassword", true, call -> {
            JsonObject body = call.json();
            String old = str(body, "OldPassword");
            if (old == null || old.isEmpty()) {
                return refused("BadOldPasswordNullOrEmpty");
            }
            if (!call.account.password.equals(old)) {
                return refused("OldPasswordDoesNotMatch");
            }
            String password = str(body, "NewPassword");
            if (password == null || password.isEmpty()) {
                return refused("BadPasswordNullOrEmpty");
            }
            String userName = call.account.email.substring(0, call.account.email.indexOf('@'));
            if (password.toLowerCase(Locale.ROOT).contains(userName.toLowerCase(Locale.ROOT))) {
                return refused("BadPasswordContainsUserName");
            }
            setPassword(call.account, password);
            JsonObject reply = new JsonObject();
            reply.addProperty("PasswordChanged", true);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V002/User/PasswordExpiration", true, call -> {
            JsonObject rec = record(call.account);
            JsonObject reply = new JsonObject();
            reply.add("AccountCreationDate", date(rec.get("Created").getAsString()));
            reply.add("PasswordUpdateTime", date(rec.get("PasswordUpdated").getAsString()));
            reply.addProperty("PasswordExpirationDuration", rec.get("PasswordExpirationDuration").getAsInt());
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/PasswordExpiration", true, call -> {
            JsonElement duration = call.json().get("PasswordExpirationDuration");
            if (duration == null || duration.isJsonNull() || duration.getAsInt() < 0) {
                return refused("BadPasswordExpirationDuration");
            }
            record(call.account).addProperty("PasswordExpirationDuration", duration.getAsInt());
            return success(true);
        });

        server.route("GET", "V002/User/PatientConsent", true, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("PatientGuid", call.account.patientId);
            reply.add("PatientConsents", record(call.account).getAsJsonArray("Consents").deepCopy());
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V004/User/PatientConsent", true, call -> {
            JsonElement sent = call.json().get("PatientConsents");
            if (sent == null || !sent.isJsonArray()) {
                return BackendServer.Reply.error(400, REFUSED, "BadPatientConsents");
            }
            JsonArray stored = record(call.account).getAsJsonArray("Consents");
            for (JsonElement element : sent.getAsJsonArray()) {
                JsonObject consent = element.getAsJsonObject();
                String type = str(consent, "ConsentType");
                for (int i = stored.size() - 1; i >= 0; i--) {
                    if (type != null && type.equals(str(stored.get(i).getAsJsonObject(), "ConsentType"))) {
                        stored.remove(i);
                    }
                }
                stored.add(consent.deepCopy());
            }
            return success(true);
        });

        // The consent types the app shows for a country: the server's configuration, held in the store's record.
        server.route("GET", "V004/User/GetPatientConsentsByCountry", false, call -> {
            String country = call.query.get("countryCode");
            JsonObject reply = new JsonObject();
            if (country == null || !store.supportedCountries.contains(country)) {
                JsonArray issues = new JsonArray();
                issues.add(country == null || country.isEmpty() ? 0 : 1);
                reply.add("Issues", issues);
                return BackendServer.Reply.ok(reply);
            }
            JsonArray types = new JsonArray();
            for (int type : consentTypes(country)) {
                types.add(type);
            }
            reply.add("PatientConsentTypes", types);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V002/Messaging/PhoneCarriers", true, call -> {
            String country = call.query.get("country");
            JsonArray carriers = new JsonArray();
            // The app asks by country name ("UnitedStates"), so any country named gets its carriers: the
            // four the contact screen's carrier picker offers by name (it matches a pick to a carrier by name).
            if (country != null && !country.isEmpty()) {
                for (String name : new String[]{"AT&T", "Sprint", "T-Mobile", "Verizon"}) {
                    JsonObject carrier = new JsonObject();
                    carrier.addProperty("CarrierGuid", java.util.UUID.nameUUIDFromBytes((country + name).getBytes()).toString());
                    carrier.addProperty("CarrierName", name);
                    carriers.add(carrier);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("PhoneCarriers", carriers);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V002/User/ContactPreferences", true, call -> {
            JsonObject reply = record(call.account).getAsJsonObject("Contact").deepCopy();
            reply.addProperty("UserGuid", call.account.patientId);
            return BackendServer.Reply.ok(reply);
        });

        server.route("POST", "V002/User/ContactPreferences", true, call -> {
            JsonObject body = call.json();
            JsonObject contact = record(call.account).getAsJsonObject("Contact");
            if (bool(body, "ContactByText") && (str(body, "MobilePhone") == null || str(body, "MobilePhone").isEmpty())) {
                return BackendServer.Reply.error(400, REFUSED, "InvalidPhoneFormat");
            }
            for (String key : new String[]{"CarrierGuid", "Email", "MobilePhone"}) {
                if (body.has(key)) {
                    contact.add(key, body.get(key));
                }
            }
            contact.addProperty("ContactByEmail", bool(body, "ContactByEmail"));
            contact.addProperty("ContactByText", bool(body, "ContactByText"));
            return success(true);
        });

        server.route("POST", "V004/User/DeleteAccount", true, call -> {
            JsonObject body = call.json();
            if (!call.account.email.equalsIgnoreCase(String.valueOf(str(body, "Username")))) {
                return refused("UserNameNotFound");
            }
            if (!call.account.password.equals(str(body, "Password"))) {
                return refused("PasswordDoesNotMatch");
            }
            store.accounts.remove(call.account.email.toLowerCase(Locale.ROOT));
            for (Map.Entry<String, Store.Account> session : store.sessions.entrySet()) {
                if (session.getValue() == call.account) {
                    store.closeSession(session.getKey());
                }
            }
            return success(true);
        });

        server.route("GET", "V004/Integration/Patient", true, call -> {
            JsonObject rec = record(call.account);
            JsonObject reply = new JsonObject();
            reply.addProperty("FirstName", str(rec, "FirstName"));
            reply.addProperty("LastName", str(rec, "LastName"));
            reply.addProperty("LinkedProfile", rec.getAsJsonObject("Linkage").has("Provider") ? 1 : 0);
            reply.addProperty("EALinkType", rec.getAsJsonObject("Linkage").has("Provider") ? 1 : 0);
            return BackendServer.Reply.ok(reply);
        });

        server.route("GET", "V004/User/GetUserInfoForDMCO", true, call -> {
            JsonObject linkage = record(call.account).getAsJsonObject("Linkage");
            JsonObject reply = new JsonObject();
            reply.addProperty("COAppPatientId", call.account.patientId);
            reply.addProperty("COAppUserId", call.account.email);
            reply.addProperty("COClinicalPatientGuid", linkage.has("Provider") ? linkage.get("Id").getAsString() : "");
            reply.addProperty("COLinkageStatus", linkage.has("Provider"));
            return BackendServer.Reply.ok(reply);
        });

        // The care-provider gateway: a PIN (invite code) names a provider the server knows.
        server.route("POST", "linkage/authenticate", false, call -> {
            JsonObject body = call.json();
            JsonObject provider = provider(str(body, "inviteCode"));
            if (provider == null) {
                return BackendServer.Reply.error(404, 404, "InviteCodeNotFound");
            }
            return BackendServer.Reply.ok(provider);
        });

        server.route("POST", "linkage/state/authenticate", false, call -> {
            JsonObject body = call.json();
            Store.Account account = store.account(str(body, "userName"));
            JsonObject provider = provider(str(body, "inviteCode"));
            if (account == null || provider == null) {
                return BackendServer.Reply.error(404, 404, account == null ? "UserNameNotFound" : "InviteCodeNotFound");
            }
            JsonObject linkage = record(account).getAsJsonObject("Linkage");
            linkage.add("Provider", provider);
            linkage.addProperty("Id", java.util.UUID.nameUUIDFromBytes((account.patientId + str(body, "inviteCode")).getBytes()).toString());
            linkage.addProperty("State", str(body, "state"));
            JsonObject reply = new JsonObject();
            reply.addProperty("linkageId", linkage.get("Id").getAsString());
            return BackendServer.Reply.ok(reply);
        });

        // A linked patient's provider details by the id the app holds (its last path segment): the
        // patient's care-orchestrator id (the app's), or the linkage id.
        server.routePrefix("GET", "linkage/status/", false, call -> {
            String id = call.path.substring(call.path.lastIndexOf('/') + 1);
            for (Store.Account account : store.accounts.values()) {
                JsonObject linkage = record(account).getAsJsonObject("Linkage");
                if (linkage.has("Provider") && (id.equals(account.patientId) || id.equals(linkage.get("Id").getAsString()))) {
                    return BackendServer.Reply.ok(linkage.getAsJsonObject("Provider"));
                }
            }
            return BackendServer.Reply.error(404, 404, "LinkageNotFound");
        });
    }

    /** The accounts part's record of an account, made with its defaults on first use. */
    public static JsonObject record(Store.Account account) {
        JsonObject rec = account.data.getAsJsonObject("accounts");
        if (rec == null) {
            rec = new JsonObject();
            String today = today();
            rec.addProperty("Created", today);
            rec.addProperty("PasswordUpdated", ZERO_DATE);
            rec.addProperty("PasswordExpirationDuration", 0);
            rec.addProperty("FailedLogins", 0);
            rec.add("Consents", new JsonArray());
            JsonObject contact = new JsonObject();
            contact.addProperty("Email", account.email);
            contact.addProperty("ContactByEmail", false);
            contact.addProperty("ContactByText", false);
            contact.addProperty("MarketingOptIn", false);
            rec.add("Contact", contact);
            rec.add("Linkage", new JsonObject());
            account.data.add("accounts", rec);
        }
        return rec;
    }

    /** Providers the gateway knows by invite code (a six-digit PIN); any other code is unknown. */
    static JsonObject provider(String inviteCode) {
        if (inviteCode == null || !inviteCode.matches("[0-9]{6}")) {
            return null;
        }
        JsonObject provider = new JsonObject();
        provider.addProperty("displayName", "Care Provider " + inviteCode);
        provider.addProperty("orgName", "Home Care " + inviteCode);
        provider.addProperty("address", inviteCode.substring(0, 3) + " Main Street");
        provider.addProperty("address2", "");
        provider.addProperty("city", "Springfield");
        provider.addProperty("state", "PA");
        provider.addProperty("postalCode", "1" + inviteCode.substring(0, 4));
        provider.addProperty("country", "US");
        provider.addProperty("phone", "+1 555 " + inviteCode);
        provider.addProperty("logoUrl", "");
        return provider;
    }

    /** Consent type ids shown on registration: every country gets the common ones, KR its own notices too. */
    static int[] consentTypes(String country) {
        return "KR".equals(country) ? new int[]{1, 2, 3, 4, 8, 9, 10, 11} : new int[]{1, 2, 3, 4, 8};
    }

    static JsonArray registrationIssues(Store store, JsonObject body, String userKey) {
        JsonArray issues = new JsonArray();
        String email = str(body, userKey);
        if (email == null || !EMAIL.matcher(email).matches()) {
            issues.add(0);
        } else if (store.account(email) != null) {
            issues.add(1);
        }
        return issues;
    }

    /**
     * A refused account-settings change in the form the app maps to its messages: error code 2 and
     * "<reason class>.<key>" (the app reads the key after the dot).
     */
    static BackendServer.Reply refused(String key) {
        return BackendServer.Reply.error(400, 2, "ValidationError." + key);
    }

    static boolean passwordExpired(JsonObject rec) {
        int days = rec.get("PasswordExpirationDuration").getAsInt();
        if (days <= 0) {
            return false;
        }
        String last = rec.get("PasswordUpdated").getAsString();
        if (ZERO_DATE.equals(last)) {
            last = rec.get("Created").getAsString();
        }
        try {
            long since = format().parse(last).getTime();
            return System.currentTimeMillis() > since + days * 24L * 60 * 60 * 1000;
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    static void setPassword(Store.Account account, String password) {
        account.password = password;
        record(account).addProperty("PasswordUpdated", today());
    }

    /** The session id the app signs with: the part of its Authorization header before the colon. */
    static String sessionId(BackendServer.Call call) {
        String auth = call.header("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        return colon < 0 ? null : auth.substring(0, colon);
    }

    static JsonObject date(String yyyymmdd) {
        JsonObject date = new JsonObject();
        date.addProperty("Date", yyyymmdd);
        return date;
    }

    static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String today() {
        return format().format(new Date());
    }

    static BackendServer.Reply success(boolean value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", value);
        return BackendServer.Reply.ok(reply);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
