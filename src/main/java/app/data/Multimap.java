/*
 * Interface offering a map view, a key set, and a key-value insert that returns a boolean.
 */
package app.data;

import java.util.Map;
import java.util.Set;

public interface Multimap {
    Map asMap();

    boolean putEntry(Object key, Object value);

    Set keySet();
}
