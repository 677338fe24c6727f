/*
 * IAuthHeader for session-based calls. It adds Accept, a UTC timestamp, a session-signed
 * Authorization value, the default locale's language tag and the given app version.
 */
package com.philips.respironics.authorization;

import java.io.IOException;

import okhttp3.Request;

public final class PCMSessionRequest extends BaseAuthHeaders implements IAuthHeader {

    private final String sessionID;
    private final String sessionKey;

    public PCMSessionRequest(String sessionID, String sessionKey) {
        super();
        this.sessionID = sessionID;
        this.sessionKey = sessionKey;

    }

    private Request getRequestBuilder(final Request request,final String versionName) throws IOException {
        // The same timestamp goes into the header and into getAuthString's signature. Reading the
        // clock twice could let the two differ across a second boundary.
        String timeStamp = this.getApiTimeStamp();
        // Without a session id or key the Authorization header is still added, with an empty
        // value.
        return request.newBuilder().
                addHeader( this.getKEY_ACCEPT(), this.getVALUE_ACCEPT() ).
                addHeader( this.getKEY_TIMESTAMP(), timeStamp ).
                addHeader( this.getKEY_AUTHORIZATION(),
                        getAuthString( request, timeStamp, sessionKey, sessionID )
                ).
                addHeader( this.getKEY_LANGUAGE(), this.getLanguage() ).
                addHeader( this.getKEY_DM_APP_VERSION(), versionName).build();
    }

    @Override
    public Request getAuthenticationRequest( final Request request,final String versionName) throws IOException {
        return this.getRequestBuilder( request,versionName );
    }

    public final String getSessionKey() {
        return sessionKey;
    }

}
