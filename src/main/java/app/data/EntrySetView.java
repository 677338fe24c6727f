/*
 * Set of a HashStorage's entries that reads and writes the map directly. When delegate() returns a
 * map, iterator, contains and remove forward to that map's entrySet, while clear and size always
 * go to the storage. Otherwise these methods work on the storage's own hash table and its key and
 * value arrays.
 */
package app.data;

import app.util.AppUtils;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EntrySetView extends AbstractSet
{
	public final HashStorage backingMap;

	public EntrySetView(HashStorage map)
	{
		backingMap = map;
	}

	public Iterator iterator()
	{
		HashStorage map = backingMap;
		Map delegate = map.delegate();
		if (delegate != null)
		{
			return delegate.entrySet().iterator();
		}
		return new ArrayIteratorView(map);
	}

	public void clear()
	{
		backingMap.clear();
	}

	public int size()
	{
		return backingMap.size();
	}

	public boolean contains(Object what)
	{
		Map delegate = backingMap.delegate();
		if (delegate != null)
		{
			return delegate.entrySet().contains(what);
		}
		// Anything that is not a Map.Entry is reported as absent.
		if (what instanceof Map.Entry)
		{
			Map.Entry entry = (Map.Entry)what;
			// Finds the key's slot, then compares the stored value with the entry's value, so a
			// matching key with a different value returns false.
			int i = backingMap.indexOf(entry.getKey());
			if (i != -1)
			{
				Object[] values = backingMap.values;
				Objects.requireNonNull(values);
				Object object = values[i];
				return AppUtils.equalsSafe(object, entry.getValue());
			}
		}
		return false;
	}

	public boolean remove(Object what)
	{
		Map delegate = backingMap.delegate();
		if (delegate != null)
		{
			Set entryset = delegate.entrySet();
			boolean ok = entryset.remove(what);
			return ok;
		}
		else if (!(what instanceof Map.Entry))
		{
			return false;
		}
		Map.Entry entry = (Map.Entry)what;
		HashStorage storage = backingMap;
		// Returns false before touching the arrays when the storage is unallocated.
		if (storage.isUnallocated())
		{
			return false;
		}
		int mask = storage.tableSize();
		int index = HashTableOps.removeFromChain(entry.getKey(), entry.getValue(), mask,
			Objects.requireNonNull(backingMap.hashTable),
			Objects.requireNonNull(backingMap.entries),
			Objects.requireNonNull(backingMap.keys),
			Objects.requireNonNull(backingMap.values));
		if (index == -1)
		{
			return false;
		}
		// The same tableSize() value goes here as went to removeFromChain, and the removal is
		// counted in modCount before compact runs.
		backingMap.removeEntry(index, mask);
		backingMap.modCount += 1;
		backingMap.compact();
		return true;
	}
}
