/*
 * Holds a rule's consequence array as a JSONArray field that the constructor sets once.
 */
package app.rules;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;

public final class Consequences {
    public final JSONArray consequences;

    public Consequences(String category, JSONArray consequences, DefaultConstructorMarker marker) {
        super();
        this.consequences = consequences;
    }

}
