/*
 * An IndexedIterator over a CompactMap that yields an IndexedEntry for the map at each index.
 */
package app.data;

public final class ArrayIteratorView extends IndexedIterator {
    public final CompactMap source;

    public ArrayIteratorView(CompactMap map) {
        super(map);
        this.source = map;
    }

    @Override
    public final Object elementAt(int i) {
        // Each call creates a new IndexedEntry, so repeated calls for the same index give distinct
        // objects.
        return new IndexedEntry(this.source, i);
    }
}
