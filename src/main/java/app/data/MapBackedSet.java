/*
 * Provides a Set base on MapBackedBase. It creates one EntryView on first request by casting
 * itself to IndexedSet and caches it for later calls. equals returns true at once for the same
 * instance and otherwise uses LangUtils set equality; hashCode also comes from LangUtils.
 */
package app.data;

import java.util.Set;

public abstract class MapBackedSet extends MapBackedBase implements Set {


  public transient EntryView view;

  public final EntryView getView() {
    EntryView result = view;
    // The view is built at most once per instance, unless concurrent callers race, and then
    // reused.
    return (result == null) ? (view = new ImmutableEntryList((IndexedSet) this)) : result;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    return LangUtils.setEquals(this, object);
  }

  @Override
  public final int hashCode() {
    return LangUtils.setHashCode(this);
  }
}
