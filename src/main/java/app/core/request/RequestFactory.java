/*
 * Declares one operation that builds a RequestResult from a Request2.
 */
package app.core.request;

import media.RequestResult;

public interface RequestFactory
{
    RequestResult create( Request2 request );
}
