/*
 * Holds the parsed fields of one rule condition, which fromJson reads from a JSON object. A scalar
 * key is kept only when its JSON value has the expected Java type, otherwise the field is null.
 * The three arrays are mapped element by element, and nested conditions are parsed recursively
 * through ConditionMapper and ConditionDefinition.fromJson. equals, hashCode and toString cover
 * all ten fields in the same order.
 */
package app.rules;

import android.support.v4.media.StringBuilderFactory;

import app.analysis.TextAppender;
import app.extension.ExtensionApi;
import app.json.JsonUtils;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONDefinition {
    public final String logic;
    /**
     * Nested conditions; null when the JSON has no "conditions" array.
     */
    public final List<ConditionDefinition> conditions;
    public final String key;
    public final String matcher;
    public final List<Object> values;
    public final List<Map<String, Object>> events;
    /**
     * Kept as whatever opt returned, of any JSON type, with no type check.
     */
    public final Object value;
    /**
     * from and to are set only when the parsed JSON value is a Long; any other type leaves them
     * null.
     */
    public final Long from;
    public final Long to;
    public final String searchType;

    public JSONDefinition(String logic, List<? extends ConditionDefinition> conditions, String key, String matcher, List<? extends Object> values,
            List<? extends Map<String, ? extends Object>> events, Object value, Long from, Long to, String searchType) {
        super();
        this.logic = logic;
        this.conditions = (List<ConditionDefinition>) conditions;
        this.key = key;
        this.matcher = matcher;
        this.values = (List<Object>) values;
        this.events = (List<Map<String, Object>>) (List) events;
        this.value = value;
        this.from = from;
        this.to = to;
        this.searchType = searchType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JSONDefinition)) {
            return false;
        } else if (!Intrinsics.areEqual(this.logic, ((JSONDefinition)other).logic)) {
            return false;
        } else if (!Intrinsics.areEqual(this.conditions, ((JSONDefinition)other).conditions)) {
            return false;
        } else if (!Intrinsics.areEqual(this.key, ((JSONDefinition)other).key)) {
            return false;
        } else if (!Intrinsics.areEqual(this.matcher, ((JSONDefinition)other).matcher)) {
            return false;
        } else if (!Intrinsics.areEqual(this.values, ((JSONDefinition)other).values)) {
            return false;
        } else if (!Intrinsics.areEqual(this.events, ((JSONDefinition)other).events)) {
            return false;
        } else if (!Intrinsics.areEqual(this.value, ((JSONDefinition)other).value)) {
            return false;
        } else if (!Intrinsics.areEqual(this.from, ((JSONDefinition)other).from)) {
            return false;
        } else if (!Intrinsics.areEqual(this.to, ((JSONDefinition)other).to)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.searchType, ((JSONDefinition)other).searchType);
        }
    }

    @Override
    public int hashCode() {
        // Folds each field's hash as result = (result + hash) * 31, using 0 for a null field, so a
        // definition with every field null hashes to 0.
        int result = this.logic == null ? 0 : this.logic.hashCode();
        result *= 31;
        int fieldHash = this.conditions == null ? 0 : this.conditions.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.key == null ? 0 : this.key.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.matcher == null ? 0 : this.matcher.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.values == null ? 0 : this.values.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.events == null ? 0 : this.events.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.value == null ? 0 : this.value.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.from == null ? 0 : this.from.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.to == null ? 0 : this.to.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.searchType == null ? 0 : this.searchType.hashCode();
        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The builder ends at "searchType=", and TextAppender.append receives the searchType field
        // and the closing ')' to finish the text.
        return TextAppender.append(StringBuilderFactory.create("JSONDefinition(logic=").append(this.logic).append(", conditions=")
                .append(this.conditions).append(", key=").append(this.key).append(", matcher=").append(this.matcher).append(", values=")
                .append(this.values).append(", events=").append(this.events).append(", value=").append(this.value).append(", from=")
                .append(this.from).append(", to=").append(this.to).append(", searchType="), this.searchType, ')');
    }

    /**
     * json must be non-null, or the first opt call throws a NullPointerException. A missing key,
     * or a key of the wrong type, leaves its field null rather than failing.
     */
    public static final JSONDefinition fromJson(JSONObject json, ExtensionApi extensionApi) {
        Object logicValue = json.opt("logic");
        String logic = logicValue instanceof String ? (String)logicValue : null;
        JSONArray conditionsArray = json.optJSONArray("conditions");
        // ConditionMapper throws for an element that is not a JSON object or that
        // ConditionDefinition.fromJson rejects.
        List conditions = conditionsArray != null ? JsonUtils.fromJsonArray(conditionsArray, new ConditionMapper(extensionApi)) : null;
        Object keyValue = json.opt("key");
        String key = keyValue instanceof String ? (String)keyValue : null;
        Object matcherValue = json.opt("matcher");
        String matcher = matcherValue instanceof String ? (String)matcherValue : null;
        JSONArray valuesArray = json.optJSONArray("values");
        // Entries of "values" are kept as raw JSON values through IdentityMapper.
        List values = valuesArray != null ? JsonUtils.fromJsonArray(valuesArray, IdentityMapper.INSTANCE) : null;
        JSONArray eventsArray = json.optJSONArray("events");
        // Entries of "events" must be JSON objects, and each one becomes a Map.
        List events = eventsArray != null ? JsonUtils.fromJsonArray(eventsArray, HistoricalEventsMapper.INSTANCE) : null;
        Object value = json.opt("value");
        Object fromValue = json.opt("from");
        // A value that is not a Long, such as a string, is dropped.
        Long from = fromValue instanceof Long ? (Long)fromValue : null;
        Object toValue = json.opt("to");
        Long to = toValue instanceof Long ? (Long)toValue : null;
        Object searchTypeValue = json.opt("searchType");
        String searchType = searchTypeValue instanceof String ? (String)searchTypeValue : null;
        // Arguments follow constructor order, so swapping two same-typed ones such as key and
        // matcher would silently swap the fields.
        return new JSONDefinition(logic, conditions, key, matcher, values, events, value, from, to, searchType);
    }
}
