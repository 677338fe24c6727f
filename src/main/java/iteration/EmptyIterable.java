/*
 * Yields no elements; each iterator() call returns a new EmptyIterator.
 */
package iteration;

import java.util.Iterator;

/** An iterable over nothing. */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new EmptyIterator();
    }
}
