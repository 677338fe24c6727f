/*
 * Wraps a source iterator and maps each element through one of two abstract transforms chosen by
 * mode at construction. hasNext and remove pass straight to the source in every mode, so removing
 * through this iterator removes from the underlying collection.
 */
package app.data;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator implements Iterator {
    // selects which transform next() applies: 0 uses transformBackward, any other value transformForward
    public final int mode;
    public final Iterator source;

    public TransformingIterator(Iterator source, int mode) {
        this.mode = mode;
        // Both branches do the same work: a null source throws NullPointerException, otherwise it
        // is stored.
        if (mode != 1) {
            Objects.requireNonNull(source);
            this.source = source;
            return;
        }
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return transformBackward(this.source.next());
            default:
                return transformForward(this.source.next());
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                this.source.remove();
                return;
            default:
                this.source.remove();
                return;
        }
    }

    /**
     * Subclasses implement both transforms even though a given instance calls only one of them.
     */
    public abstract Object transformForward(Object obj);

    public abstract Object transformBackward(Object obj);
}
