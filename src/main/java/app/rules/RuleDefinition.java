/*
 * Pairs a rule's raw condition object with its consequence array; RuleMapper fills it from one
 * rule JSON object and then parses both parts.
 */
package app.rules;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleDefinition {
    public final JSONObject condition;
    public final JSONArray consequences;

    public RuleDefinition(JSONObject condition, JSONArray consequences, DefaultConstructorMarker marker) {
        super();
        this.condition = condition;
        this.consequences = consequences;
    }

}
