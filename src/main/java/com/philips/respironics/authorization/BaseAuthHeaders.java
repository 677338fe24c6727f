/*
 * Computes the values for two request-signing schemes that its subclasses share. getAuthString
 * signs the path, the query, the POST body length and a UTC timestamp with a session key through
 * HMAC256Encode. getHMacHash signs a fixed path prefix, a patient id and an ISO timestamp with
 * HmacSHA256 and returns lower-case hex. Header names sit in private constants behind final
 * getters, so every subclass uses the same names. Callers take a timestamp once and pass that same
 * string both into the signature and into the timestamp header, so the signed value matches the
 * value that is sent.
 */
package com.philips.respironics.authorization;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Formatter;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public abstract class BaseAuthHeaders {

    private final String DATE_FORMAT = "YYYYMMddHHmmss";
    private final String REQUEST_TYPE_POST = "POST";
    private final String KEY_ACCEPT = "Accept";
    private final String VALUE_ACCEPT = "application/json";
    private final String KEY_TIMESTAMP = "TimeStamp";
    private final String KEY_AUTHORIZATION = "Authorization";
    private final String KEY_LANGUAGE = "Language";
    private final String KEY_DM_APP_VERSION = "Version";
    private final String PRE_PATH = "sampleClientAccount/linkage/status/";
    private final String X_SAPPHIRE_HMAC = "x-sapphire-hmac";
    private final String X_SAPPHIRE_TIMESTAMP = "x-sapphire-timestamp";
    private final String X_SAPPHIRE_SSL_CLIENT = "x-sapphire-ssl-client-s-dn";
    private final String DM_PREREG = "sampleClientAccount";
    private final String HMAC_SHA = "HmacSHA256";


    /**
     * Each byte becomes two lower-case hex digits, negative bytes included, so 0x0f gives "0f", -1
     * gives "ff", and a 32-byte HmacSHA256 digest gives 64 characters.
     */
    private String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter(Locale.US);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        String string = formatter.toString();
        formatter.close();
        return string;
    }

    public final String getApiTimeStamp() {
        // Fourteen digits, year through second, always in UTC whatever the device zone.
        return DateTimeFormat.forPattern(DATE_FORMAT).withZoneUTC().print(new DateTime());
    }

    public final String getHmacTimeStamp() {
        // Unlike getApiTimeStamp, this uses the default zone and includes its offset, in ISO 8601
        // form without milliseconds.
        return ISODateTimeFormat.dateTimeNoMillis().print(DateTime.now());
    }

    public final String getDM_PREREG() {
        return DM_PREREG;
    }

    public final String getX_SAPPHIRE_HMAC() {
        return X_SAPPHIRE_HMAC;
    }

    public final String getX_SAPPHIRE_TIMESTAMP() {
        return X_SAPPHIRE_TIMESTAMP;
    }

    public final String getX_SAPPHIRE_SSL_CLIENT() {
        return X_SAPPHIRE_SSL_CLIENT;
    }

    public final String getKEY_ACCEPT() {
        return KEY_ACCEPT;
    }

    public final String getVALUE_ACCEPT() {
        return VALUE_ACCEPT;
    }

    public final String getKEY_DM_APP_VERSION() {
        return KEY_DM_APP_VERSION;
    }

    public final String getKEY_AUTHORIZATION() {
        return KEY_AUTHORIZATION;
    }

    public final String getKEY_TIMESTAMP() {
        return KEY_TIMESTAMP;
    }

    public final String getKEY_LANGUAGE() {
        return KEY_LANGUAGE;
    }

    public final String getPRE_PATH() {
        return PRE_PATH;
    }

    public final String getHMAC_SHA() {
        return HMAC_SHA;
    }

    /**
     * The default locale as a language tag, so en_US becomes en-US.
     */
    public final String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    // Builds "<sessionId>:<HMAC of path?query, POST body length and timestamp>", or "" without credentials
    public final String getAuthString(final Request request, String currentTimeStamp, String sessionKey, String sessionId) throws IOException {
        // A null key or id counts as empty, and if either is empty the method returns the empty
        // string without signing.
        String key = sessionKey;
        String id = sessionId;
        String empty = "";
        if (key == null) {
            key = "";
        }

        if (id == null) {
            id = "";
        }

        CharSequence keyChars = key;
        boolean keyEmpty = false;
        if (keyChars.length() == 0) {
            keyEmpty = true;
        }

        if (!keyEmpty) {
            CharSequence idChars = id;
            boolean idEmpty = false;
            if (idChars.length() == 0) {
                idEmpty = true;
            }

            if (!idEmpty) {
                HttpUrl url = HttpUrl.Companion.parse( request.url().toString() );
                // The signed text is the encoded path, "?" and the query, then the body's content
                // length for a POST, then the timestamp. For example, a POST to
                // /V003/Device/Equipment?format=json with a 42-byte body and timestamp T signs
                // "/V003/Device/Equipment?format=json42T".
                StringBuilder stringBuilder = new StringBuilder( String.valueOf(  url != null ? url.encodedPath():null ) );
                if (url!=null) {
                    stringBuilder.append("?").append( url.query() );
                }
                if (REQUEST_TYPE_POST.equals(request.method())) {
                    RequestBody body = request.body();
                    stringBuilder.append(  body != null ? body.contentLength() : null );
                }
                String result;
                try {
                    // Any failure from HMAC256Encode, including its checked Exception, passes
                    // through rethrow as it is rather than wrapped.
                    result = HMAC256Encode.encode(key, stringBuilder.append( currentTimeStamp ).toString() );
                } catch (Exception e) {
                    throw rethrow(e);
                }
                result = id + ":" + result;
                return result;
            }
        }

        return empty;
    }

    public final String getHMacHash(String timeStamp,String appPatientID,String hMACKey) {
        // The patient id sits between the fixed PRE_PATH prefix and the timestamp, so id 123 with
        // timestamp T signs "sampleClientAccount/linkage/status/123T".
        String value = PRE_PATH + appPatientID + timeStamp;

        try {
            Mac mac = Mac.getInstance( HMAC_SHA );
            byte[] keyBytes = null;
            if (hMACKey != null) {
                keyBytes = hMACKey.getBytes( StandardCharsets.UTF_8 );
            }

            // A null key reaches SecretKeySpec as null, which throws IllegalArgumentException.
            // That failure, like any other here, is printed and returns the empty string.
            mac.init( new SecretKeySpec( keyBytes, HMAC_SHA ) );

            byte[] hmacBytes = mac.doFinal( value.getBytes( StandardCharsets.UTF_8 ) );
            return this.toHexString( hmacBytes );
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception escapes unchecked. The declared
        // RuntimeException return only lets callers write "throw rethrow(e)", so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
