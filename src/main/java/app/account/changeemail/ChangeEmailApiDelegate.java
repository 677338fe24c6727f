/*
 * Implements ChangeEmailAPI by creating a new client through ApiClient on each call, storing it in
 * api and forwarding the request to it. The continuation is passed straight through, so the caller
 * suspends on the retrofit Response.
 */
package app.account.changeemail;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.changecontactemail.ChangeEmailAPI;
import com.philips.respironics.changecontactemail.ChangeEmailRequest;
import com.philips.respironics.changecontactemail.ChangeEmailResponse;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailApiDelegate implements ChangeEmailAPI {
    public ChangeEmailAPI api;

    @Override
    public Object changeEmailApi(IAuthHeader iAuthHeader, ChangeEmailRequest changeEmailRequest, Continuation<? super Response<ChangeEmailResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        ChangeEmailAPI changeEmailAPI = (ChangeEmailAPI) ApiClient.create(ChangeEmailAPI.class);
        Intrinsics.checkNotNullParameter(changeEmailAPI, "<set-?>");
        // api is overwritten on each call, so it holds the client from the latest request.
        this.api = changeEmailAPI;
        return changeEmailAPI.changeEmailApi(iAuthHeader, changeEmailRequest, continuation);
    }
}
