/*
 * Immutable key/value pair, such as the entries that MultimapEntryIterator.next returns. Both
 * parts are set at construction, and setValue always throws UnsupportedOperationException.
 */
package app.data;

import java.io.Serializable;

public final class SimpleEntry extends EntryBase implements Serializable {
    public final Object key;
    public final Object value;

    public SimpleEntry(Object key, Object value)  {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object object) {
        throw new UnsupportedOperationException();
    }
}
