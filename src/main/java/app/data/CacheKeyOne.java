/*
 * Final class without state that overrides both equals and hashCode.
 */
package app.data;

public final class CacheKeyOne
{
	@Override
	public final boolean equals(Object other)
	{
		throw null;
	}

	@Override
	public final int hashCode()
	{
		throw null;
	}
}
