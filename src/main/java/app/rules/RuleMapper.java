/*
 * Builds a LaunchRule from one element of a rules array. The element's "condition" object and
 * "consequences" array are first captured in a RuleDefinition. The condition is then parsed by
 * ConditionDefinition.fromJson with the held ExtensionApi and built into an Evaluable, and
 * EventMapper maps each consequence to an Event. Every failure ends in an exception from invoke,
 * and an error is logged first when the condition can't become an Evaluable.
 */
package app.rules;

import app.condition.Evaluable;
import app.condition.Template;
import app.extension.ExtensionApi;
import app.json.JsonUtils;
import app.launch.LaunchRule;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleMapper extends Lambda implements Function1 {
    public final ExtensionApi extensionApi;

    public RuleMapper(ExtensionApi extensionApi) {
        super(1);
        this.extensionApi = extensionApi;
    }

    @Override
    public Object invoke(Object json) {
        try {
            Intrinsics.checkNotNullParameter(json, "it");
            JSONObject jsonObject = json instanceof JSONObject ? (JSONObject)json : null;
            RuleDefinition definition = null;
            if (jsonObject != null) {
                // getJSONObject and getJSONArray throw JSONException when the key is missing or
                // holds another type, so a rule that lacks either part fails here.
                JSONObject condition = jsonObject.getJSONObject("condition");
                JSONArray consequences = jsonObject.getJSONArray("consequences");
                if (condition != null && consequences != null) {
                    definition = new RuleDefinition(condition, consequences, null);
                } else {
                    Template.logError("LaunchRulesEngine", "JSONRule", "Failed to extract [rule.condition] or [rule.consequences].");
                }
            }

            if (definition != null) {
                LaunchRule rule = null;
                ExtensionApi api = this.extensionApi;
                Intrinsics.checkNotNullParameter(api, "extensionApi");
                ConditionDefinition conditionDefinition = ConditionDefinition.fromJson(definition.condition, api);
                Evaluable evaluable;
                if (conditionDefinition != null) {
                    evaluable = conditionDefinition.build();
                } else {
                    evaluable = null;
                }

                // A null Evaluable, whether from a rejected condition or a failed build, logs an
                // error and leaves rule null.
                if (evaluable == null) {
                    Template.logError("LaunchRulesEngine", "JSONRule",
                            "Failed to build LaunchRule from JSON, the [rule.condition] can't be parsed to Evaluable.");
                } else {
                    // Consequences are mapped only after the condition is accepted; an entry that
                    // is not an object throws from EventMapper.
                    List consequenceList = JsonUtils.fromJsonArray(definition.consequences, EventMapper.INSTANCE);
                    rule = new LaunchRule(evaluable, consequenceList);
                }

                if (rule != null) {
                    return rule;
                }
            }

            throw new Exception();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
