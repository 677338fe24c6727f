/*
 * Indexed view over a HashStorage. elementAt(i) returns table.values[i] and throws
 * NullPointerException while that array is null.
 */
package app.data;

import java.util.Objects;

public final class ArrayBackedKeys extends KeyViewBase
{
	public final HashStorage table;

	public ArrayBackedKeys(HashStorage table)
	{
		super(table);
		this.table = table;
	}

	@Override
	public Object elementAt(int i)
	{
		Object[] values = table.values;
		Objects.requireNonNull(values);
		return values[i];
	}
}
