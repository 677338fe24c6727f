/*
 * IAuthHeader that returns each request unchanged, adding no headers and ignoring versionName.
 */
package com.philips.respironics.authorization;

import okhttp3.Request;

public final class CoNoHeaderRequest implements IAuthHeader {

    @Override
    public Request getAuthenticationRequest( final Request request, final String versionName) {
        return request;
    }
}
