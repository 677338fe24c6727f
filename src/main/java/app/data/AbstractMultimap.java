/*
 * Base multimap that lazily builds and caches a key-set view and a map view over the subclass's
 * backingMap, then derives equals, hashCode and toString from the map view. Both getters cast this
 * to MapBasedMultimap, so every concrete subclass must extend it.
 */
package app.data;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Multimap {
    /**
     * Cached views; transient, so they are rebuilt on first use after deserialization instead of
     * being written out.
     */
    public transient Set keySet;
    public transient Map asMap;

    @Override
    public final Set keySet() {
        Set set = this.keySet;
        if (set == null) {
            MapBasedMultimap multimap = (MapBasedMultimap) this;
            return this.keySet = new KeySetView(multimap, multimap.backingMap);
        }
        return set;
    }

    @Override
    public final Map asMap() {
        Map map = this.asMap;
        if (map == null) {
            MapBasedMultimap multimap = (MapBasedMultimap) this;
            return this.asMap = new AsMapView(multimap, multimap.backingMap);
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Multimap whose map view is equal matches, whatever its concrete class.
        if (obj instanceof Multimap) {
            return asMap().equals(((Multimap) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }
}
