/*
 * Entry-set view base whose size, isEmpty and clear go straight to the backing map of
 * MapEntrySetView. removeAll and retainAll first try a bulk path and fall back to an element-wise
 * route when that path throws UnsupportedOperationException.
 */
package app.data;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Every subclass must be a MapEntrySetView, because each method casts this.
 */
public abstract class MapViewCollection extends AbstractCollectionBase {

    @Override
    public final int size() {
        return ((MapEntrySetView) this).map.size();
    }

    @Override
    public final void clear() {
        ((MapEntrySetView) this).map.clear();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            // If LangUtils cannot remove in bulk, the iterator-based helper is tried over the
            // given collection.
            return LangUtils.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException e) {
            return LangUtils.removeAllFromIterator(this, collection.iterator());
        }
    }

    @Override
    public abstract boolean contains(Object element);

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // capacity for the expected number of keys
            int size = collection.size();
            // Examples: 2 becomes 3; 12 becomes ceil(12 / 0.75) = 16, which holds 12 keys under
            // the default 0.75 load factor; 2^30 and above are capped at Integer.MAX_VALUE.
            if (size < 3) {
                Checks.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet keys = new HashSet<>(size);
            for (Object element : collection) {
                // Only entries that this view contains contribute their keys; all other elements
                // are ignored.
                if (contains(element) && element instanceof Map.Entry) {
                    keys.add(((Map.Entry) element).getKey());
                }
            }
            // Retention is applied to the owning multimap's key set, keeping only the collected
            // keys.
            return ((MapEntrySetView) this).map.owner.keySet().retainAll(keys);
        }
    }

    @Override
    public final boolean isEmpty() {
        return ((MapEntrySetView) this).map.isEmpty();
    }
}
