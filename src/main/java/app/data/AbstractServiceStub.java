/*
 * Abstract base joining StubBase with the IQueryService contract; NONE is 0.
 */
package app.data;

public abstract class AbstractServiceStub extends StubBase implements IQueryService
{
	public static final int NONE = 0;
}
