package collection;

/**
 * Hears of each change of an ObservableCollection.
 */
public interface CollectionObserver<E> {
    void onCollectionChanged(ObservableCollection<E> collection, CollectionChanges<E> changes) throws Exception;
}
