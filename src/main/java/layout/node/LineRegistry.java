/*
 * Base class holding an owner, a dirty flag that starts true, and a HashMap of Integer values
 * keyed by any object.
 */
package layout.node;

import java.util.HashMap;
import java.util.Map;

public abstract class LineRegistry {
    public final LineOwner owner;
    public boolean dirty;
    public final Map<Object, Integer> values;

    public LineRegistry(LineOwner owner, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.owner = owner;
        dirty = true;
        values = new HashMap<>();
    }
}
