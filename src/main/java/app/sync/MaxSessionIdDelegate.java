/*
 * Serves fetchMaxSessionId by building a fresh MaxSessionIdAPI from ApiClient on every call and
 * forwarding the call to it unchanged.
 */
package app.sync;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.ixsalio.MaxSessionIdAPI;
import com.philips.respironics.ixsalio.MaxSessionIdResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class MaxSessionIdDelegate implements MaxSessionIdAPI {

    /**
     * Overwritten on each fetch, so it holds only the delegate from the latest call, and it is
     * null until the first call.
     */
    public MaxSessionIdAPI api;

    @Override // com.philips.respironics.ixsalio.MaxSessionIdAPI
    public Object fetchMaxSessionId(IAuthHeader iAuthHeader, String deviceId, Continuation<? super Response<MaxSessionIdResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        MaxSessionIdAPI delegate = (MaxSessionIdAPI) ApiClient.create(MaxSessionIdAPI.class);
        // Throws if ApiClient returned null, before the field is assigned.
        Intrinsics.checkNotNullParameter(delegate, "<set-?>");
        this.api = delegate;
        return delegate.fetchMaxSessionId(iAuthHeader, deviceId, continuation);
    }
}
