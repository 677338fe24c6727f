/*
 * concatWithIndex("row", 3) gives "row3". addToListsAndCreate appends the key and the value to
 * their lists, then returns a new Value instead of the one it added.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

import records.Key;
import records.Value;

public final class ListUtils {
    public static String concatWithIndex(String obj, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(i);
        return sb.toString();
    }

    public static Value addToListsAndCreate(List list, Key key, ArrayList arrayList, Value value) {
        list.add(key);
        arrayList.add(value);
        return new Value();
    }
}
