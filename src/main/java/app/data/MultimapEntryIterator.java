/*
 * Walks the entries of a WrappedMultimapMap's backing map and returns each key with its collection
 * wrapped by the owning multimap. remove drops the current entry, subtracts its size from the
 * multimap's totalSize and then empties the collection.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapEntryIterator implements Iterator {
    public final Iterator delegate;
    public final WrappedMultimapMap owner;
    /**
     * Null until next runs and null again after remove, which lets remove refuse a second call
     * that has no next before it.
     */
    public Collection currentValues;

    public MultimapEntryIterator(WrappedMultimapMap owner) {
        this.owner = owner;
        this.delegate = owner.backingMap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry next = (Map.Entry) this.delegate.next();
        this.currentValues = (Collection) next.getValue();
        return new SimpleEntry(next.getKey(),
                this.owner.owner.wrapCollection(
                        next.getKey(),
                        (Collection) next.getValue()));
    }

    @Override
    public final void remove() {
        Preconditions.checkState(this.currentValues != null, "no calls to next() since the last call to remove()");
        this.delegate.remove();
        // The size is subtracted before clear, since it would read zero afterwards. For example,
        // three values with a totalSize of 10 leave 7.
        this.owner.owner.totalSize -= this.currentValues.size();
        this.currentValues.clear();
        this.currentValues = null;
    }
}
