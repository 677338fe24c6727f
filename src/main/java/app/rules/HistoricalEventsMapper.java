/*
 * Converts each element of a condition's "events" array into a Map through
 * JsonUtils.fromJsonObject, for use by JSONDefinition.fromJson. An element that is not a JSON
 * object, such as a bare number, makes invoke throw a JSONException that quotes the element.
 */
package app.rules;

import app.json.JsonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoricalEventsMapper extends Lambda implements Function1 {
    public static final HistoricalEventsMapper INSTANCE = new HistoricalEventsMapper();

    public HistoricalEventsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        try {
            Intrinsics.checkNotNullParameter(json, "it");
            JSONObject jsonObject = json instanceof JSONObject ? (JSONObject)json : null;
            if (jsonObject != null) {
                return JsonUtils.fromJsonObject(jsonObject);
            } else {
                throw new JSONException("Unsupported [rule.condition.historical.events] JSON format: " + json + " ");
            }
        } catch (Throwable thrown) {
            // The JSONException keeps its checked type when it leaves, although invoke declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
