/*
 * Immutable list over the first length slots of an array, with EMPTY as a shared zero-length
 * instance.
 */
package app.data;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase
{
	public static final ImmutableListBase EMPTY = new RegularImmutableList(new Object[0], 0);

	public final transient Object[] elements;
	public final transient int length;

	public RegularImmutableList(Object[] elements_, int length_)
	{
		elements = elements_;
		length = length_;
	}

	@Override
	public Object get(int k)
	{
		// Bounds come from length, not elements.length, so slots past length stay hidden.
		IndexChecks.checkIndex(k, length, "index");
		Object object = elements[k];
		Objects.requireNonNull(object);
		return object;
	}

	@Override
	public int internalSize()
	{
		return length;
	}

	@Override
	public int internalOffset()
	{
		return 0;
	}

	@Override
	public Object[] internalArray()
	{
		return elements;
	}

	@Override
	public int copyInto(Object[] dst, int offset)
	{
		// Example: length 3 at offset 2 fills dst[2] to dst[4] and returns 5, the next free slot.
		System.arraycopy(elements, 0, dst, offset, length);
		return offset + length;
	}

	@Override
	public int size()
	{
		return length;
	}
}
