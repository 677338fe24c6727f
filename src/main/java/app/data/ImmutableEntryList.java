/*
 * Read-only list of a FlatMap's entries, sized by map.size and backed by its flat entries array.
 */
package app.data;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableListBase
{
	public final FlatMap map;

	public ImmutableEntryList(FlatMap map_)
	{
		map = map_;
	}

	public int size()
	{
		return map.size;
	}

	public Object get(int index)
	{
		IndexChecks.checkIndex(index, map.size, "index");
		FlatMap flatMap = map;
		// Keys and values are stored side by side.
		index += index;
		// For example, index 2 becomes 4, so the entry is built from entries[4] and entries[5]. A
		// null key or value throws NullPointerException.
		Object key = flatMap.entries[index];
		Objects.requireNonNull(key);
		Object value = map.entries[index + 1];
		Objects.requireNonNull(value);
		return new AbstractMap.SimpleImmutableEntry(key, value);
	}
}
