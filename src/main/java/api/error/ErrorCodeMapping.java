/*
 * Builds, when the class loads, a fixed lookup from numeric codes to a pair: a string resource id
 * for the message shown to the user, and a category label of either "Technical Error" or "User
 * Error". LinkedHashMap keeps the insertion order, and get returns null for any code not listed.
 */
package api.error;

import com.philips.sleepmapper.root.R;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorCodeMapping {
    public static final ErrorCodeMapping INSTANCE = new ErrorCodeMapping();
    public static final Map<Integer, Pair<Integer, String>> messages;

    static {
        Map<Integer, Pair<Integer, String>> map = new LinkedHashMap<>();
        messages = map;
        // Codes 500, 503, 417 and 1002 share the generic server error text.
        int i = R.string.GENERIC_SERVER_ERROR;
        map.put(500, new Pair<>(Integer.valueOf(i), "Technical Error"));
        map.put(503, new Pair<>(Integer.valueOf(i), "Technical Error"));
        map.put(417, new Pair<>(Integer.valueOf(i), "Technical Error"));
        map.put(1002, new Pair<>(Integer.valueOf(i), "Technical Error"));
        map.put(1001, new Pair<>(Integer.valueOf(R.string.ALERT_CHECK_INTERNET_MESSAGE), "User Error"));
        map.put(401, new Pair<>(Integer.valueOf(R.string.SCREEN_LOGIN_SESSION_EXPIRED), "Technical Error"));
        map.put(555, new Pair<>(Integer.valueOf(R.string.ALERT_INVALID_DATE_TIME_MESSAGE), "User Error"));
        map.put(2, new Pair<>(Integer.valueOf(R.string.ADOBE_API_ERROR), "Technical Error"));
    }
}
