/*
 * Read-only random-access list that derives search, equality, hashing, copying, iteration and
 * sub-lists from size and get. Every mutator throws UnsupportedOperationException. Empty results
 * reuse the shared RegularImmutableList.EMPTY and EMPTY_ITERATOR instead of new objects, and
 * subList returns an ImmutableSubList view rather than a copy.
 */
package app.collect;

import app.util.AppUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final UnmodifiableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Only the first i elements of objArr count; an i of 0 returns the shared empty list.
     */
    public static ImmutableList of(Object[] objArr, int i) {
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(objArr, i);
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Equal to any List of the same size whose elements match pairwise under AppUtils.safeEquals.
     * RandomAccess lists are compared by index, others by walking both iterators, and the final
     * check also requires the other iterator to be exhausted.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!AppUtils.safeEquals(get(i), list.get(i))) {
                            return false;
                        }
                    }
                } else {
                    Iterator it = iterator();
                    Iterator it2 = list.iterator();
                    while (it.hasNext()) {
                        if (!it2.hasNext() || !AppUtils.safeEquals(it.next(), it2.next())) {
                            return false;
                        }
                    }
                    return !it2.hasNext();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the elements into objArr starting at offset i and returns the next free slot. A
     * three-element list at offset 2 fills slots 2 to 4 and returns 5.
     */
    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    /**
     * Follows the List hash rule starting from 1, so a one-element list hashes to 31 plus the
     * element's hash. hashCode is called on each element directly, so every element must be
     * non-null here.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    /**
     * A null argument returns -1 at once without scanning; otherwise the result is the first index
     * whose element equals obj, or -1.
     */
    @Override
    public final int indexOf(Object obj) {
        int i = -1;
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            if (obj.equals(get(i2))) {
                i = i2;
                break;
            }
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Checks the bounds against size first. The full range returns this list itself, an empty
     * range returns the shared empty list, and any other range returns a view with offset i and
     * length i2 - i.
     */
    @Override
    public ImmutableList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        return i3 == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, i, i3);
    }

    /**
     * Same null rule as indexOf, but scans from the end so the last match wins.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        int i = -1;
        if (obj == null) {
            return -1;
        }
        for (int i2 = size() - 1; i2 >= 0; i2--) {
            if (obj.equals(get(i2))) {
                i = i2;
                break;
            }
        }
        return i;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * An empty list always gets the shared EMPTY_ITERATOR; position 0 is its only valid index, and
     * that iterator sits there.
     */
    @Override
    public final UnmodifiableListIterator listIterator(int i) {
        IndexChecks.checkPositionIndex(i, size());
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
