/*
 * Entry-set view over a WrappedMultimapMap. contains checks the wrapper's backingMap entry set,
 * and iterator walks entries with MultimapEntryIterator. remove deletes a whole key from the
 * owning MapBackedMultimap while keeping its totalSize count in step.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends MapViewCollection {
    public final WrappedMultimapMap map;

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        MapBackedMultimap mapBackedMultimap = this.map.owner;
        Object key = entry.getKey();
        Map map2 = mapBackedMultimap.map;
        Object removed = null;
        try {
            removed = map2.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // A key the map rejects with ClassCastException or NullPointerException counts as absent,
        // leaving removed null.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            // The removed collection is cleared and its size, for example 3 values, is subtracted
            // from totalSize so the total matches what remains.
            collection.clear();
            mapBackedMultimap.totalSize -= size;
        }
        // True is returned once contains succeeded, even when the owner's map had no collection
        // for the key.
        return true;
    }

    public MapEntrySetView(WrappedMultimapMap wrappedMultimapMap) {
        this.map = wrappedMultimapMap;
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entries = this.map.backingMap.entrySet();
        Objects.requireNonNull(entries);
        boolean found = false;
        try {
            found = entries.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        return found;
    }

    @Override
    public final Iterator iterator() {
        return new MultimapEntryIterator(this.map);
    }
}
