/*
 * Sends the supported-countries request through an implementation of CountriesOnServerApi obtained
 * from ApiClient. Each call asks ApiClient.create for that interface, stores the result in the
 * public delegate field and returns that implementation's answer, so the field holds the instance
 * from the latest call.
 */
package app.country;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerApi;
import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesOnServerDelegate implements CountriesOnServerApi {

    /**
     * Written on every fetchCountriesOnServer call and null until the first one.
     */
    public CountriesOnServerApi delegate;

    @Override
    public Object fetchCountriesOnServer(IAuthHeader iAuthHeader,
                        Continuation<? super Response<CountriesOnServerResponse>> continuation) {
        CountriesOnServerApi create = (CountriesOnServerApi) ApiClient.INSTANCE
                .create(CountriesOnServerApi.class);
        // Throws if create is null, before the field is written, so this method never sets
        // delegate to null.
        Intrinsics.checkNotNullParameter(create, "<set-?>");
        this.delegate = create;
        return create.fetchCountriesOnServer(iAuthHeader, continuation);
    }
}
