/*
 * Live collection view over a map's values. Reads and clear go straight to the map, and iteration
 * wraps the entry iterator in ValueIterator. remove, removeAll and retainAll first try the
 * AbstractCollection versions, which remove through the iterator. If those throw
 * UnsupportedOperationException, they fall back to key-based removal on the map.
 */
package app.data;

import app.util.AppUtils;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ValuesView extends AbstractCollection {
    public final Map map;

    public ValuesView(Map map) {
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ValueIterator(this.map.entrySet().iterator());
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        try {
            return ValuesView.super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            // The fallback removes only the first entry whose value matches and returns at once,
            // so the entry iterator is not advanced after the map changes.
            Iterator it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (AppUtils.equal(obj, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Objects.requireNonNull(collection);
        try {
            return ValuesView.super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Matching keys are collected first and removed through keySet afterwards, so the map
            // is not changed while its entry set is being iterated; for example, {a=1, b=2, c=1}
            // minus [1] leaves {b=2}.
            HashSet hashSet = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Objects.requireNonNull(collection);
        try {
            return ValuesView.super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys whose values are in the collection are kept and all others are dropped; for
            // example, {a=1, b=2} retaining [2] leaves {b=2}.
            HashSet hashSet = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
