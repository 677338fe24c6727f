package app.collection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

import ws.f_2;

public abstract class MapEntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends f_2<E> {

    @Override
    public final boolean contains(Object element) {
        // Anything that is not a Map.Entry is neither contained nor removable, so false is
        // returned before the backing map is touched.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<K, V> entry = (Map.Entry<K, V>) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        return ((MapEntrySet) this).backing.containsEntry(entry);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<K, V> entry = (Map.Entry<K, V>) element;
        MapEntrySet entrySet = (MapEntrySet) this;
        Intrinsics.checkNotNullParameter(entry, "element");
        BackingMap backing = entrySet.backing;
        Objects.requireNonNull(backing);
        backing.checkMutable();
        // The entry is removed only when its key is found and Intrinsics.areEqual accepts the stored value
        // against the entry's value. Otherwise the map is left unchanged and false is returned.
        int index = backing.indexOfKey(entry.getKey());
        if (index >= 0) {
            Object[] valueArray = backing.valueArray;
            Intrinsics.checkNotNull(valueArray);
            if (Intrinsics.areEqual(valueArray[index], entry.getValue())) {
                backing.removeAt(index);
                return true;
            }
        }
        return false;
    }
}
