/*
 * Forwards account creation to a CreateAccountApi client built by ApiClient.create, passing the
 * header, request, value and coroutine continuation through unchanged and returning whatever that
 * client returns.
 */
package app.account.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.createAccount.CreateAccountApi;
import com.philips.respironics.createAccount.CreateAccountRequest;
import com.philips.respironics.createAccount.CreateAccountResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class CreateAccountServiceProxy implements CreateAccountApi {
    @Override
    public Object createAccountApi(IAuthHeader header, CreateAccountRequest request, String value, Continuation<? super Response<CreateAccountResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        // A fresh client is requested on every call and none is kept by this class, unlike the
        // other two proxies beside it, which store theirs in a field.
        CreateAccountApi proxy = (CreateAccountApi) ApiClient.create(CreateAccountApi.class);
        return proxy.createAccountApi(header, request, value, continuation);
    }
}
