/*
 * Mutable holder of five untyped public slots, with no methods.
 */
package app.data;

public final class ValueHolder
{
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
}
