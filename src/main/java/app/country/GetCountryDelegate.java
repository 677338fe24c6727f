/*
 * Sends the get-country request through a GetCountryAPI obtained from ApiClient on each call. The
 * instance is stored in delegate before the call is forwarded, and the suspend result is returned
 * as is.
 */
package app.country;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.country.GetCountryAPI;
import com.philips.respironics.country.GetCountryResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class GetCountryDelegate implements GetCountryAPI {

    public GetCountryAPI delegate;

    @Override
    public Object getCountryApi(IAuthHeader iAuthHeader,
                                Continuation<? super Response<GetCountryResponse>> continuation) {
        GetCountryAPI create = (GetCountryAPI) ApiClient.INSTANCE.create(GetCountryAPI.class);
        // A null create throws here, so delegate is only ever assigned a non-null instance by this
        // method.
        Intrinsics.checkNotNullParameter(create, "<set-?>");
        this.delegate = create;
        return create.getCountryApi(iAuthHeader, continuation);
    }
}
