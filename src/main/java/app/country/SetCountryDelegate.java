/*
 * Sends a SetCountryRequest through a SetCountryAPI that ApiClient.create returns on each call.
 * The instance replaces the delegate field, and the auth header, request and continuation are
 * passed on unchanged.
 */
package app.country;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.country.SetCountryAPI;
import com.philips.respironics.country.SetCountryRequest;
import com.philips.respironics.country.SetCountryResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SetCountryDelegate implements SetCountryAPI {

    public SetCountryAPI delegate;

    @Override
    public Object setCountryApi(IAuthHeader iAuthHeader, SetCountryRequest setCountryRequest,
                                Continuation<? super Response<SetCountryResponse>> continuation) {
        // The Continuation parameter marks this as the Java form of a Kotlin suspend function, and
        // the returned Object comes straight from the built implementation.
        SetCountryAPI create = (SetCountryAPI) ApiClient.INSTANCE.create(SetCountryAPI.class);
        Intrinsics.checkNotNullParameter(create, "<set-?>");
        this.delegate = create;
        return create.setCountryApi(iAuthHeader, setCountryRequest, continuation);
    }
}
