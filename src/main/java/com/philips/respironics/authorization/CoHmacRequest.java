/*
 * IAuthHeader that signs requests with a patient id and an HMAC key. It adds the HMAC, its ISO
 * timestamp and a fixed client-name header, and it does not use versionName.
 */
package com.philips.respironics.authorization;

import okhttp3.Request;

public final class CoHmacRequest extends BaseAuthHeaders implements IAuthHeader {

    private final String appPatientID;
    private final String hmacKey;

    public CoHmacRequest(String appPatientID, String hmacKey) {
        super();
        this.appPatientID = appPatientID;
        this.hmacKey = hmacKey;
    }

    private Request getRequestBuilder(Request request,String appPatientID) {
        // One timestamp feeds both the hash and the timestamp header, so the two always agree.
        String timeStamp = this.getHmacTimeStamp();
        // addHeader appends, so any header of the same name already on the request stays alongside
        // the new one.
        return request.newBuilder().
                addHeader( this.getX_SAPPHIRE_HMAC(), getHMacHash(  timeStamp,appPatientID,hmacKey) ).
                addHeader( this.getX_SAPPHIRE_TIMESTAMP(), timeStamp ).
                addHeader( this.getX_SAPPHIRE_SSL_CLIENT(), this.getDM_PREREG() ).build();
    }

    @Override
    public Request getAuthenticationRequest( final Request request, final String versionName) {
        return this.getRequestBuilder( request,appPatientID );
    }

    public final String getAppPatientID() {
        return appPatientID;
    }

    public final String getHmacKey() {
        return hmacKey;
    }
}
