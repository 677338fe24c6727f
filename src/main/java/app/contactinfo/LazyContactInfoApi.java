/*
 * Implements ContactInfoApi by building a new service object with ApiClient.create on every
 * getContactInfo call, storing it in the public delegate field and forwarding the call with the
 * same header and continuation.
 */
package app.contactinfo;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.contactinfo.ContactInfoApi;
import com.philips.respironics.contactinfo.ContactInfoResponse;

import app.api.ApiClient;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class LazyContactInfoApi implements ContactInfoApi {
    public ContactInfoApi delegate;

    @Override
    public Object getContactInfo(IAuthHeader iAuthHeader, Continuation<? super Response<ContactInfoResponse>> continuation) {
        ApiClient apiClient = ApiClient.instance;
        ContactInfoApi contactInfoApi = (ContactInfoApi) ApiClient.create(ContactInfoApi.class);
        // Throws if ApiClient.create returned null, so delegate is not overwritten with null.
        Intrinsics.checkNotNullParameter(contactInfoApi, "<set-?>");
        this.delegate = contactInfoApi;
        return contactInfoApi.getContactInfo(iAuthHeader, continuation);
    }
}
