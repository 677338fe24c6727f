/*
 * Stores a multimap as a backing map from each key to a collection of its values, with totalSize
 * counting all values across keys. Subclasses decide the collection type through createCollection
 * and the view wrapping through wrapCollection. putEntry stores a new key's collection only after
 * its first value has been added, and clearEntries empties each collection before clearing the
 * map.
 */
package app.data;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class MapBackedMultimap extends AbstractMultimap implements Serializable {
  public transient final Map map;
  public transient int totalSize;

  public MapBackedMultimap(Map map) {
    // A non-empty map is rejected, so that totalSize, which starts at 0, matches the map's
    // contents.
    if (!map.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.map = map;
  }

  /**
   * Wraps the value collection of the given key. */
  public abstract Collection wrapCollection(Object key, Collection collection);

  /**
   * Creates a new value collection.
   *
   * @return new collection
   */
  public abstract Collection createCollection();

  
  @Override
  public final boolean putEntry(Object key, Object value) {
    Collection collection = (Collection) map.get(key);
    if (collection == null) {
      collection = createCollection();
      // A new collection must accept its first value. Otherwise an empty collection would be
      // stored for the key, so the code throws AssertionError.
      if (collection.add(value)) {
        totalSize++;
        map.put(key, collection);
        return true;
      } else {
        throw new AssertionError("New Collection violated the Collection spec");
      }
    } else if (collection.add(value)) {
      totalSize++;
      return true;
    } else {
      // Adding to an existing collection can be refused, for example a duplicate in a set-like
      // collection. Then false is returned and totalSize is unchanged.
      return false;
    }
  }

  public final void clearEntries() {
    // Each collection is cleared before the map, so wrappers that still hold one of these
    // collections also see it empty.
    for (Collection collection : (Collection<Collection>) map.values()) {
      collection.clear();
    }
    map.clear();
    totalSize = 0;
  }
}
