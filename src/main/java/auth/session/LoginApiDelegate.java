/*
 * Forwards each login call to a LoginApi newly obtained from ApiClient.INSTANCE.create, handing
 * over the caller's continuation so that the result reaches the suspended caller.
 */
package auth.session;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.login.LoginApi;
import com.philips.respironics.login.LoginRequestBody;
import com.philips.respironics.login.LoginResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class LoginApiDelegate implements LoginApi {
    public LoginApi delegate;

    @Override
    public Object login(IAuthHeader headers, LoginRequestBody body, Continuation<? super Response<LoginResponse>> continuation) {
        // Each call creates a new instance and overwrites delegate with it.
        LoginApi create = (LoginApi) ApiClient.INSTANCE.create(LoginApi.class);
        this.delegate = create;
        return create.login(headers, body, continuation);
    }
}
