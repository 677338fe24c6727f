package com.philips.respironics.supportedCountriesOnServer;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Get;
import http.Header;

import kotlin.coroutines.Continuation;

public interface CountriesOnServerApi {
    /**
     * Takes no query or body input. The reply arrives as CountriesOnServerResponse.
     */
    @Get("V002/Integration/SupportedCountriesOnServer?format=json")
    Object fetchCountriesOnServer(@Header IAuthHeader header, Continuation<? super ApiResult<CountriesOnServerResponse
            >> cont);
}
