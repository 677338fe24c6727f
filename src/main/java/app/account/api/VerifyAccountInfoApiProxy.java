/*
 * Checks account information by building a VerifyAccountInfoApi client with ApiClient.create on
 * each call, keeping it in the public verifyAccountInfoApi field and forwarding the header,
 * request and continuation to it.
 */
package app.account.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoApi;
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest;
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class VerifyAccountInfoApiProxy implements VerifyAccountInfoApi {
    /**
     * Set by every verifyAccountInfoApi call to the client it just built; null until the first
     * call, so code reading it earlier gets null.
     */
    public VerifyAccountInfoApi verifyAccountInfoApi;

    @Override
    public Object verifyAccountInfoApi(IAuthHeader header, VerifyAccountInfoRequest request, Continuation<? super Response<VerifyAccountInfoResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        VerifyAccountInfoApi api = (VerifyAccountInfoApi) ApiClient.create(VerifyAccountInfoApi.class);
        // A null client from ApiClient.create throws here, before the field is overwritten.
        Intrinsics.checkNotNullParameter(api, "<set-?>");
        verifyAccountInfoApi = api;
        // The client's return value goes back to the caller as is, with no handling of the
        // response in this class.
        return api.verifyAccountInfoApi(header, request, continuation);
    }

}
