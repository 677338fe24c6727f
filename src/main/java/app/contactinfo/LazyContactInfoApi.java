package app.contactinfo;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.contactinfo.ContactInfoApi;
import com.philips.respironics.contactinfo.ContactInfoResponse;

import app.api.ApiClient;
import fu.y_2;

import ib.z1_2;

import app.coroutine.context.d_2;

public final class LazyContactInfoApi implements ContactInfoApi {
    public ContactInfoApi delegate;

    @Override
    public Object getContactInfo(IAuthHeader iAuthHeader, d_2<? super y_2<ContactInfoResponse>> continuation) {
        ApiClient apiClient = ApiClient.instance;
        ContactInfoApi contactInfoApi = (ContactInfoApi) ApiClient.create(ContactInfoApi.class);
        z1_2.l(contactInfoApi, "<set-?>");
        this.delegate = contactInfoApi;
        return contactInfoApi.getContactInfo(iAuthHeader, continuation);
    }
}
