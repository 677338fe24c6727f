/*
 * Implements the push-token registration API by forwarding sendToken to a service created through
 * ApiClient and returning the delegate's result unchanged, continuation included.
 */
package app.push;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.pushnotification.PushNotificationAPI;
import com.philips.respironics.pushnotification.RegisterPushNotificationRequest;
import com.philips.respironics.pushnotification.RegisterPushNotificationResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class PushNotificationProxy implements PushNotificationAPI {

    /**
     * Public and mutable; null until the first sendToken call, then it holds the most recently
     * created service.
     */
    public PushNotificationAPI delegate;

    @Override
    public Object sendToken(
            IAuthHeader authHeader,
            RegisterPushNotificationRequest registerPushNotificationRequest,
            Continuation<? super Response<RegisterPushNotificationResponse>> continuation) {
        // A new service instance is created on every call and kept as the delegate
        delegate = (PushNotificationAPI) ApiClient.create(PushNotificationAPI.class);
        // The caller gets exactly what the delegate returns, so both the response and any
        // suspension come from the created service.
        return delegate.sendToken(authHeader, registerPushNotificationRequest, continuation);
    }
}
