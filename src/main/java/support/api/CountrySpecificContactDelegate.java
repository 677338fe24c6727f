/*
 * Forwards fetchCountrySpecificContactInfo to an implementation that ApiClient.INSTANCE.create
 * builds on each call. Headers, country code, language and continuation pass through unchanged,
 * and the method returns whatever that call returns. Nothing is kept between calls.
 */
package support.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactApi;
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class CountrySpecificContactDelegate implements FetchCountrySpecificContactApi {
    @Override
    public Object fetchCountrySpecificContactInfo(IAuthHeader headers, String countryCode, String language, Continuation<? super Response<FetchCountrySpecificContactResponseModel>> continuation) {
        return ((FetchCountrySpecificContactApi) ApiClient.INSTANCE.create(FetchCountrySpecificContactApi.class)).fetchCountrySpecificContactInfo(headers, countryCode, language, continuation);
    }
}
