/*
 * Maps one entry of a rule's consequence array to a launch Event. The JSON object's id, type and
 * optional detail object are read into an EventDescriptor, and its three values then build the
 * Event. An entry that is not a JSON object ends in a plain Exception.
 */
package app.rules;

import app.json.JsonUtils;
import app.launch.Event;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class EventMapper extends Lambda implements Function1 {
    public static final EventMapper INSTANCE = new EventMapper();

    public EventMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        try {
            Intrinsics.checkNotNullParameter(json, "it");
            JSONObject jsonObject = json instanceof JSONObject ? (JSONObject)json : null;
            EventDescriptor descriptor = null;
            if (jsonObject != null) {
                // optString yields an empty string for a missing key, so id and type are never
                // null.
                String id = jsonObject.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "jsonObject.optString(KEY_ID)");
                String type = jsonObject.optString("type");
                Intrinsics.checkNotNullExpressionValue(type, "jsonObject.optString(KEY_TYPE)");
                JSONObject detailObject = jsonObject.optJSONObject("detail");
                // detail stays null when the key is absent or not an object; otherwise the object
                // becomes a Map.
                Map detail = detailObject == null ? null : JsonUtils.fromJsonObject(detailObject);
                descriptor = new EventDescriptor(id, type, detail, null);
            }

            if (descriptor != null) {
                String eventId = descriptor.id;
                String eventType = descriptor.type;
                Map<String, Object> eventDetail = descriptor.detail;
                return new Event(eventId, eventType, eventDetail);
            } else {
                // Reached only for a non-object entry; sneakyThrow rethrows this message-less
                // Exception unchanged.
                throw new Exception();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
