/*
 * Implements the change-phone-number API by forwarding each call to a service object built by
 * ApiClient. Each call builds a fresh delegate, stores it in the public delegate field and returns
 * whatever that delegate returns. A suspending call's result, or its suspension marker, passes
 * straight back to the caller.
 */
package changephone;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.changephonenumber.ChangePhoneNumberAPI;
import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest;
import com.philips.respironics.changephonenumber.ChangePhoneNumberResponse;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class ChangePhoneNumberApiProxy implements ChangePhoneNumberAPI {

    public ChangePhoneNumberAPI delegate;

    @Override
    public Object changePhoneNumberApi(
            IAuthHeader iAuthHeader, ChangePhoneNumberRequest changePhoneNumberRequest,
            Continuation<? super Response<ChangePhoneNumberResponse>> continuation
    ){
        ApiClient apiClient = ApiClient.INSTANCE;
        // A new delegate is created on every call and replaces the previous one, so delegate only
        // reflects the latest call.
        Object obj = ApiClient.create(ChangePhoneNumberAPI.class);
        setDelegate((ChangePhoneNumberAPI) obj);

        return getDelegate().changePhoneNumberApi(iAuthHeader, changePhoneNumberRequest, continuation);
    }

    private void setDelegate(ChangePhoneNumberAPI changePhoneNumberAPI) {
        Intrinsics.checkNotNullParameter(changePhoneNumberAPI, "<set-?>");
        this.delegate = changePhoneNumberAPI;
    }

    private ChangePhoneNumberAPI getDelegate() {
        return this.delegate;
    }
}
