/*
 * Presents one key's values in a MapBackedMultimap as a List. Each access first calls
 * refreshIfEmpty and then acts on the delegate list. Every change in size is added to or
 * subtracted from owner.totalSize. An insert into an empty list calls addToMap, and a remove calls
 * removeIfEmpty, which keeps the owner's map in step with the key's values.
 */
package app.data;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Wrapped list which maintains consistency with the multimap and its keys and values. */
public class WrappedList extends WrappedCollection implements List {

    public final MapBackedMultimap owner;


    public WrappedList(
            MapBackedMultimap owner,
            Object key,
            List delegateList,
            WrappedCollection ancestor) {
        super(owner, key, delegateList, ancestor);
        this.owner = owner;
    }

    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        return ((List) delegate).set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness is checked before the insert, because the list cannot be empty afterwards. For
        // example, adding to an empty list calls addToMap exactly once.
        boolean empty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        owner.totalSize++;
        if (empty) {
            addToMap();
        }
    }

    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        Object value = ((List) delegate).remove(index);
        // This line is reached only if the remove succeeded. An out-of-range index throws first
        // and leaves totalSize unchanged.
        owner.totalSize--;
        removeIfEmpty();
        return value;
    }

    @Override
    public final int indexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(o);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        // An empty argument returns false without touching the delegate or totalSize.
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, c);
        if (changed) {
            int newSize = delegate.size();
            // Only the actual growth is added, e.g. oldSize 2 and newSize 5 add 3.
            owner.totalSize += (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List subList = ((List) delegate).subList(fromIndex, toIndex);
        // A sub-list of a sub-list points at the same outermost wrapper as its ancestor. A
        // RandomAccess result is wrapped as a RandomAccessWrappedList.
        WrappedCollection parent = (ancestor == null) ? this : ancestor;
        return (subList instanceof RandomAccess)
                ? new RandomAccessWrappedList(owner, key, subList, parent)
                : new WrappedList(owner, key, subList, parent);
    }


}
