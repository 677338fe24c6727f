/*
 * Sends a save-DSN request. Every call creates a new SaveDsnAPI from ApiClient, stores it in
 * delegate and passes the auth header, request and continuation on to it.
 */
package device.dsn;

import com.philips.respironics.adddevice.SaveDsnAPI;
import com.philips.respironics.adddevice.SaveDsnRequest;
import com.philips.respironics.adddevice.SaveDsnResponse;
import com.philips.respironics.authorization.IAuthHeader;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class SaveDsnApiDelegate implements SaveDsnAPI {

    public SaveDsnAPI delegate;

    @Override
    public Object saveDsn(IAuthHeader authHeader, SaveDsnRequest saveDsnRequest, Continuation<? super Response<SaveDsnResponse>> continuation) {
        SaveDsnAPI api = (SaveDsnAPI) ApiClient.create(SaveDsnAPI.class);
        Intrinsics.checkNotNullParameter(api, "<set-?>");
        delegate = api;
        // Whatever the created client returns for the suspending call is returned unchanged.
        return api.saveDsn(authHeader, saveDsnRequest, continuation);
    }
}
