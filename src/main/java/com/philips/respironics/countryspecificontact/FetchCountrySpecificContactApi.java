/*
 * Retrofit suspend GET of contact details that depend on country and locale.
 */
package com.philips.respironics.countryspecificontact;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface FetchCountrySpecificContactApi {
    /**
     * Both values follow the fixed format=json, giving
     * ?format=json&countryCode=US&localeCode=en_US. A null value omits that parameter.
     */
    @GET("V004/User/GetCountrySpecificContactDetails?format=json")
    Object fetchCountrySpecificContactInfo(@Tag IAuthHeader authHeader, @Query("countryCode") String countryCode, @Query("localeCode") String localeCode, Continuation<? super Response<FetchCountrySpecificContactResponseModel>> fetchCountrySpecificContactResponseModel);

}
