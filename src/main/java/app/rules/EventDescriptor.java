/*
 * Immutable holder for an event's id, type and optional detail map, filled by EventMapper before
 * it builds an Event from the same three values.
 */
package app.rules;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventDescriptor {
    public final String id;
    public final String type;
    public final Map<String, Object> detail;


    public EventDescriptor(String id, String type, Map detail, DefaultConstructorMarker marker) {
        super();
        this.id = id;
        this.type = type;
        this.detail = detail;
    }
}
