/*
 * Steps through an ImmutableList by position, reading each element with get. index is the cursor
 * between elements: next reads at index and then advances, while previous moves back first and
 * then reads. So after next returns element 2, previous returns element 2 again. The size is
 * captured once, at construction.
 */
package app.collect;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableListIterator {
    public int index;
    public final ImmutableList list;
    public final int size;

    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super();
        int size = immutableList.size();
        IndexChecks.checkPositionIndex(i, size);
        this.size = size;
        this.index = i;
        this.list = immutableList;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.index;
        this.index = index + 1;
        return this.list.get(index);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int size = this.index - 1;
        this.index = size;
        return this.list.get(size);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

}
