package collection;

import java.util.List;

/**
 * What one change of an ObservableCollection added and removed.
 */
public final class CollectionChanges<E> {
    public final List<E> addedItems;
    public final List<E> removedItems;

    public CollectionChanges(List<E> addedItems, List<E> removedItems) {
        this.addedItems = addedItems;
        this.removedItems = removedItems;
    }
}
