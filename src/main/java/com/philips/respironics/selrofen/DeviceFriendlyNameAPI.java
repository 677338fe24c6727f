package com.philips.respironics.selrofen;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface DeviceFriendlyNameAPI {
    /**
     * Posts DeviceFriendlyNameRequest to V004 PatientDevicename, and the reply comes back as
     * DeviceFriendlyNameResponse.
     */
    @Post("V004/User/PatientDevicename?format=json")
    Object deviceFriendlyNameAPI(@Header IAuthHeader header,@Body DeviceFriendlyNameRequest requestBody,
                                 Continuation<? super ApiResult<DeviceFriendlyNameResponse>> cont);
}
