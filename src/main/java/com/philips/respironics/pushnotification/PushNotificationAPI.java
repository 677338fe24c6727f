package com.philips.respironics.pushnotification;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface PushNotificationAPI {
    /**
     * Posts RegisterPushNotificationRequest to V002 PushNotifications. The reply comes back as
     * RegisterPushNotificationResponse.
     */
    @Post("V002/User/PushNotifications?format=json")
    Object sendToken(@Header IAuthHeader header,@Body RegisterPushNotificationRequest registerPushNotificationRequest,
                    Continuation<? super ApiResult<RegisterPushNotificationResponse>> cont);
}
