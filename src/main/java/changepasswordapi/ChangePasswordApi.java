package changepasswordapi;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.changepassword.ChangePasswordAPI;
import com.philips.respironics.changepassword.ChangePasswordRequest;
import com.philips.respironics.changepassword.ChangePasswordResponse;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * The change-password API as the DI hub builds it: each call creates the Retrofit service through
 * ApiClient (as the other API delegates do) and forwards to it.
 */
public final class ChangePasswordApi implements ChangePasswordAPI {
    public ChangePasswordAPI delegate;

    @Override
    public Object changePasswordApi(IAuthHeader authHeader, ChangePasswordRequest request,
                                    Continuation<? super Response<ChangePasswordResponse>> continuation) {
        delegate = (ChangePasswordAPI) ApiClient.INSTANCE.create(ChangePasswordAPI.class);
        return delegate.changePasswordApi(authHeader, request, continuation);
    }
}
