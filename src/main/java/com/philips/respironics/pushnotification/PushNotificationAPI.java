/*
 * Registers a push notification token by POSTing a RegisterPushNotificationRequest, and suspends
 * until the server's Response arrives.
 */
package com.philips.respironics.pushnotification;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface PushNotificationAPI {
    @POST("V002/User/PushNotifications?format=json")
    Object sendToken(@Tag IAuthHeader header,@Body RegisterPushNotificationRequest registerPushNotificationRequest,
                    Continuation<? super Response<RegisterPushNotificationResponse>> cont);
}
