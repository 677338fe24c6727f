/*
 * Holds one public long value and passes 1 to the BaseRequest constructor.
 */
package app.core.request;

import base.BaseRequest;

public final class Request2 extends BaseRequest
{
    public long value;

    public Request2()
    {
        super(1);
    }
}
