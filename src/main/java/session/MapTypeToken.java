/*
 * Captures the generic HashMap<Integer, byte[]> type so Gson can deserialize into it.
 */
package session;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<HashMap<Integer, byte[]>> {
}
