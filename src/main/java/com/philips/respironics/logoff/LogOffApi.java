package com.philips.respironics.logoff;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface LogOffApi {
    /**
     * Log-off is a POST that carries a LogOffRequest body, so it is not a header-only call.
     */
    @Post("V002/User/LogOff?format=json")
    Object logOffApi(@Header IAuthHeader header, @Body LogOffRequest logOffRequest,
                     Continuation<? super ApiResult<LogOffResponse>> cont);
}
