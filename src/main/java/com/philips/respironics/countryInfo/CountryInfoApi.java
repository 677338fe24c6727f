/*
 * Fetches country info from a URL the caller supplies. @Url replaces the relative path, and an
 * absolute URL overrides the base URL.
 */
package com.philips.respironics.countryInfo;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface CountryInfoApi {

    @GET
    Object getCountryInfo(@Url String countryInfoUrl, Continuation<? super Response<CountryInfoResponse>> countryInfoResponseModel);
}
