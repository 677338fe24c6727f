/*
 * Implements ContactPreferenceApi by building a delegate through ApiClient.create on every call
 * and forwarding the arguments unchanged. The Object return and the Continuation parameter are how
 * Kotlin suspend functions appear to Java, so the value passed back is either the delegate's
 * response or its suspension marker.
 */
package app.contact.consent;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.tellara.ContactCarriersResponse;
import com.philips.respironics.tellara.ContactPreferenceApi;
import com.philips.respironics.tellara.ContactPreferenceRequest;
import com.philips.respironics.tellara.ContactPreferenceResponse;

import app.api.ApiClient;
import retrofit2.Response;
import kotlin.coroutines.Continuation;

public final class LazyContactPreferenceApi implements ContactPreferenceApi {
    public ContactPreferenceApi delegate;

    @Override
    public Object fetchCarriers(IAuthHeader authHeader, String language, Continuation<? super Response<ContactCarriersResponse>> continuation) {
        // Rebuilt before each call, so the field holds the instance made by the most recent call.
        this.delegate = (ContactPreferenceApi) ApiClient.create(ContactPreferenceApi.class);
        return delegate.fetchCarriers(authHeader, language, continuation);
    }

    @Override
    public Object setContactPreference(IAuthHeader authHeader, ContactPreferenceRequest contactPreferenceRequest, Continuation<? super Response<ContactPreferenceResponse>> continuation) {
        this.delegate = (ContactPreferenceApi) ApiClient.create(ContactPreferenceApi.class);
        return delegate.setContactPreference(authHeader, contactPreferenceRequest, continuation);
    }
}
