/*
 * Implements SendUsernameByEmailApi by creating the service through ApiClient.INSTANCE.create on
 * each send. It forwards the header, request and continuation to that service. The created service
 * is also stored in delegate, which therefore holds the one from the latest call.
 */
package app.forgotusername;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.forgotusername.SendUsernameByEmailApi;
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest;
import com.philips.respironics.forgotusername.SendUsernameByEmailResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class LazySendUsernameByEmailApi implements SendUsernameByEmailApi {

    public SendUsernameByEmailApi delegate;

    @Override
    public Object sendUsernameByEmail(
            IAuthHeader iAuthHeader,
            SendUsernameByEmailRequest sendUsernameByEmailRequest,
            Continuation<? super Response<SendUsernameByEmailResponse>> continuation) {
        SendUsernameByEmailApi apiService =
                (SendUsernameByEmailApi) ApiClient.INSTANCE.create(SendUsernameByEmailApi.class);
        // Throws if create returned null, before delegate is overwritten, so a failed call leaves
        // the previous delegate in place.
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        this.delegate = apiService;
        return apiService.sendUsernameByEmail(
                iAuthHeader, sendUsernameByEmailRequest, continuation);
    }
}
