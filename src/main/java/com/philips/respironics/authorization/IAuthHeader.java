/*
 * Turns a request into one carrying the authentication headers its scheme needs.
 */
package com.philips.respironics.authorization;

import java.io.IOException;

import okhttp3.Request;

public interface IAuthHeader {

    Request getAuthenticationRequest(final Request request, final String versionName) throws IOException;

}
