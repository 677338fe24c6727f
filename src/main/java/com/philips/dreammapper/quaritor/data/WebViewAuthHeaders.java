package com.philips.dreammapper.quaritor.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.authorization.HMAC256Encode;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * This class provides the authentication headers for the secure web views.
 */
public abstract class WebViewAuthHeaders extends BaseViewModel {

    /**
     * Header names sent with every secure web view request; the service reads them by these exact
     * keys.
     */
    public final String authorizationHeader = "Authorization";
    public final String timeStampHeader = "TimeStamp";
    public final String languageHeader = "Language";

    public WebViewAuthHeaders(@NonNull final Application application) {
        super(application);
    }

    /**
     * Creates the headers for a request to a secure service.
     * <br><br>
     * The Authorization header holds the prefix, a colon and the HMAC of the URL path,
     * the query and the UTC timestamp.
     * @param urlString incoming urlStringToLoad
     * @param hmacKey The HMAC key
     * @param authPrefix The prefix of the Authorization value
     * @return Map of headers for the secure request
     */
    @NonNull
    public final HashMap<String, String> createAuthHeaders(@NonNull final String urlString, @Nullable final String hmacKey,
                                                     final String authPrefix) {
        // UTC, second precision, no separators. The same string goes into the HMAC input and the
        // TimeStamp header.
        final String timestamp = DateTimeFormat.forPattern("YYYYMMddHHmmss").withZoneUTC().print(new DateTime());
        final HashMap<String, String> authHeaders = new HashMap<>();

        final String query = URI.create(urlString).getRawQuery();
        // A URL ending in a bare "?" has an empty query and adds nothing. Otherwise the raw, still
        // percent-encoded query is kept.
        final String queryValue = (query == null || query.isEmpty()) ? "" : "?" + query;
        final String hmacValue = URI.create(urlString).getPath() + queryValue + timestamp;
        final String hmacEncrypted;
        try { hmacEncrypted = HMAC256Encode.encode(hmacKey, hmacValue); } catch (Exception e) { throw new IllegalStateException(e); }
        authHeaders.put(authorizationHeader, authPrefix + ":" + hmacEncrypted);
        authHeaders.put(timeStampHeader, timestamp);
        // Locale tag with a hyphen, e.g. en_US becomes en-US.
        authHeaders.put(languageHeader, Locale.getDefault().toLanguageTag());
        return authHeaders;
    }
}
