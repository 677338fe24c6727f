/*
 * Map view over a multimap's key-to-collection map that keeps the owner's totalSize in step with
 * removals. Lookups go to backingMap, and get wraps any collection it finds through the owner;
 * keySet comes from the owner instead. clear and remove subtract each dropped collection's size
 * from totalSize and then empty it, in the same way MultimapEntryIterator.remove does.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class WrappedMultimapMap extends MapViewBase {
    public final transient Map backingMap;
    public final MapBackedMultimap owner;

    public WrappedMultimapMap(MapBackedMultimap owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public final Set keySet() {
        return this.owner.keySet();
    }

    @Override
    public final void clear() {
        // A view over the owner's whole map hands the work to clearAll; a narrower view removes
        // only its own entries, one at a time through the iterator.
        if (this.backingMap == this.owner.map) {
            this.owner.clearAll();
            return;
        }
        Iterator iterator = this.backingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Collection values = (Collection) entry.getValue();
            this.owner.wrapCollection(entry.getKey(), (Collection) entry.getValue());
            Preconditions.checkState(values != null, "no calls to next() since the last call to remove()");
            iterator.remove();
            // The size is subtracted before clear, because the collection reports zero afterwards.
            this.owner.totalSize -= values.size();
            values.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map backingMap = this.backingMap;
        Objects.requireNonNull(backingMap);
        boolean contains = false;
        // Keys the backing map rejects count as absent.
        try {
            contains = backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        return contains;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hashing both delegate to backingMap, so a plain map with the same contents
        // compares equal to this view.
        return this == object || this.backingMap.equals(object);
    }

    @Override
    public final Collection get(Object key) {
        Map backingMap = this.backingMap;
        Objects.requireNonNull(backingMap);
        Object found = null;
        // Keys the backing map rejects count as absent.
        try {
            found = backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        // A missing key and a rejected key both give null here, and null is returned without
        // calling wrapCollection.
        Collection collection = (Collection) found;
        if (collection == null) {
            return null;
        }
        return this.owner.wrapCollection(key, collection);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Object remove(Object key) {
        // The caller gets a new collection from createCollection that holds the old values, while
        // the stored collection is emptied. For example, a key with [a, b] and a totalSize of 5
        // returns [a, b] and leaves totalSize at 3.
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        Collection collection1 = this.owner.createCollection();
        ((ArrayList) collection1).addAll(collection);
        this.owner.totalSize -= collection.size();
        collection.clear();
        return collection1;
    }

    @Override
    public final int size() {
        // Counts keys, not the values spread across all the collections.
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }
}
