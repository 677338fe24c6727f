/*
 * An IndexedIterator over a CompactMap that yields the raw object stored at each index of the
 * map's elements array.
 */
package app.data;

import java.util.Objects;

public final class ArrayElementView extends IndexedIterator {
    public final CompactMap source;

    public ArrayElementView(CompactMap map) {
        super(map);
        this.source = map;
    }

    @Override
    public final Object elementAt(int i) {
        Object[] elements = this.source.elements;
        // If the map's elements array is null, this throws NullPointerException before any
        // indexing happens.
        Objects.requireNonNull(elements);
        return elements[i];
    }
}
