/*
 * Turns one element of a rule's "conditions" array into a ConditionDefinition by passing the held
 * ExtensionApi to ConditionDefinition.fromJson. A non-object element is handed over as null, and a
 * null result becomes a JSONException that names the element.
 */
package app.rules;

import app.extension.ExtensionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConditionMapper extends Lambda implements Function1 {
    public final ExtensionApi extensionApi;

    public ConditionMapper(ExtensionApi extensionApi) {
        super(1);
        this.extensionApi = extensionApi;
    }

    @Override
    public Object invoke(Object json) {
        try {
            Intrinsics.checkNotNullParameter(json, "it");
            ConditionDefinition result = ConditionDefinition.fromJson(json instanceof JSONObject ? (JSONObject)json : null, this.extensionApi);
            if (result != null) {
                return result;
            } else {
                throw new JSONException("Unsupported [rule.condition] JSON format: " + json + " ");
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler, and the
            // original exception leaves invoke unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
