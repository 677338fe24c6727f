/*
 * Set view over a map's keys. contains, isEmpty and size read the backing map on each call, so the
 * view reflects later changes to that map; the constructor only stores the reference.
 */
package app.data;

import java.util.Map;

public class KeySetView extends AbstractSetView {
    public final Map map;

    public KeySetView(Map map) {
        this.map = map;
    }

    @Override // app.data.AbstractSetView, java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
