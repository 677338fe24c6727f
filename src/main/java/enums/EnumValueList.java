/*
 * Exposes an array of enum constants as a read-only list whose lookups use ordinals instead of
 * scanning the array. An element counts as present only when the slot at its ordinal holds that
 * same constant, so contains and indexOf run in constant time. These lookups are correct only when
 * the array is laid out in ordinal order. lastIndexOf simply delegates to indexOf.
 */
package enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import lists.ArrayHelpers;
import lists.ReadOnlyList;

import text.StringConcat;

public final class EnumValueList<T extends Enum<T>> extends ReadOnlyList implements EnumList, Serializable {
    @Override
    public int getCount() {
            return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum value = (Enum)element;
        Intrinsics.checkNotNullParameter(value, "element");
        T[] values = this.values;
        int ordinal = value.ordinal();
        Intrinsics.checkNotNullParameter(values, "<this>");
        // Example: with values {A, B}, a constant of ordinal 5 lies outside 0..1, yields null and
        // so compares unequal. Identity comparison is enough for enum constants.
        return (ordinal >= 0 && ordinal <= ArrayHelpers.lastIndex(values) ? values[ordinal] : null) == value;
    }

    @Override
    public Object get(int index) {
        int n = getCount();
        if (index < 0 || index >= n) {
            throw new IndexOutOfBoundsException(StringConcat.concat("index: ", index, ", size: ", n));
        }
        return this.values[index];
    }

    @Override
   public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum)element;
        Intrinsics.checkNotNullParameter(value, "element");
        int ordinal = value.ordinal();
        T[] values = this.values;
        Intrinsics.checkNotNullParameter(values, "<this>");
        return (ordinal >= 0 && ordinal <= ArrayHelpers.lastIndex(values) ? values[ordinal] : null) == value ? ordinal : -1;
    }

    @Override
 public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum)element;
        Intrinsics.checkNotNullParameter(value, "element");
        return this.indexOf(value);
    }

    public EnumValueList(T[] values) {
        this.values = values;
    }

    public final T[] values;
}
