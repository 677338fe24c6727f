package com.philips.respironics.selrofen;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Get;
import http.Header;

import kotlin.coroutines.Continuation;

public interface SelroFenApi {
    /**
     * Reads patient devices from V004 PatientDevices and takes only the auth header.
     */
    @Get("V004/User/PatientDevices?format=json")
    Object getSelroFenInfo(@Header IAuthHeader header,
                                Continuation<? super ApiResult<SelroFenResponse>> cont);
}
