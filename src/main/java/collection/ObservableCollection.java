/*
 * Keeps an ArrayList whose changes are reported to registered observers after they happen, as one
 * CollectionChanges of added and removed items. Each single-item and bulk mutator calls super
 * first and then notifyChanged, and every bulk removal goes through removeMatching. A call that
 * changes nothing reports nothing. An observer's checked exception comes back as an
 * IllegalStateException.
 */
package collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * A list of chart parts (axes, series, annotations, labels) that tells its observers what was
 * added and removed on each change.
 */
public class ObservableCollection<E> extends ArrayList<E> {
    /**
     * Iteration reads a snapshot, so an observer may add or remove observers while being notified
     * without disturbing the loop in progress.
     */
    private final List<CollectionObserver<E>> observers = new CopyOnWriteArrayList<>();

    public void addObserver(CollectionObserver<E> observer) {
        // An observer that is already registered (by equals) is not added again, so it is notified
        // once per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(CollectionObserver<E> observer) {
        observers.remove(observer);
    }

    @Override
    public boolean add(E item) {
        super.add(item);
        notifyChanged(Collections.singletonList(item), Collections.<E>emptyList());
        return true;
    }

    @Override
    public void add(int index, E item) {
        super.add(index, item);
        notifyChanged(Collections.singletonList(item), Collections.<E>emptyList());
    }

    @Override
    public E remove(int index) {
        E removed = super.remove(index);
        notifyChanged(Collections.<E>emptyList(), Collections.singletonList(removed));
        return removed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            // The reported item is the argument passed, not the stored element that equalled it.
            notifyChanged(Collections.<E>emptyList(), Collections.singletonList((E) item));
        }
        return removed;
    }

    /** Removes the item if present; observers hear of it only then. */
    public boolean removeItem(E item) {
        return remove(item);
    }

    @Override
    public void clear() {
        // Clearing an empty list sends no notification.
        if (isEmpty()) {
            return;
        }
        // Copied before super.clear() empties the list, so observers learn what left.
        List<E> removed = new ArrayList<>(this);
        super.clear();
        notifyChanged(Collections.<E>emptyList(), removed);
    }

    @Override
    public boolean addAll(Collection<? extends E> items) {
        // The same snapshot is both added and reported, even when items is this list or changes
        // later.
        List<E> added = new ArrayList<>(items);
        boolean changed = super.addAll(added);
        if (changed) {
            notifyChanged(added, Collections.<E>emptyList());
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> items) {
        List<E> added = new ArrayList<>(items);
        boolean changed = super.addAll(index, added);
        if (changed) {
            notifyChanged(added, Collections.<E>emptyList());
        }
        return changed;
    }

    @Override
    public E set(int index, E item) {
        E old = super.set(index, item);
        // A replacement reports the new item as added and the old one as removed, even when they
        // are the same.
        notifyChanged(Collections.singletonList(item), Collections.singletonList(old));
        return old;
    }

    @Override
    public boolean removeAll(Collection<?> items) {
        return removeMatching(items::contains);
    }

    @Override
    public boolean retainAll(Collection<?> items) {
        return removeMatching(item -> !items.contains(item));
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        return removeMatching(filter);
    }

    private boolean removeMatching(Predicate<? super E> filter) {
        // Matches are gathered first. For example, removeAll([a, c]) on [a, b, c] reports [a, c]
        // and leaves [b], in one notification.
        List<E> removed = new ArrayList<>();
        for (E item : this) {
            if (filter.test(item)) {
                removed.add(item);
            }
        }
        // super.removeIf runs ArrayList's own removal rather than this class's override, so there
        // is no recursion and no second notification.
        boolean changed = super.removeIf(filter);
        if (changed) {
            notifyChanged(Collections.<E>emptyList(), removed);
        }
        return changed;
    }

    protected void notifyChanged(List<E> added, List<E> removed) {
        CollectionChanges<E> changes = new CollectionChanges<>(added, removed);
        for (CollectionObserver<E> observer : observers) {
            try {
                observer.onCollectionChanged(this, changes);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
