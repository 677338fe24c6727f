/*
 * Implements LogOffApi by asking ApiClient for a fresh LogOffApi on each call and forwarding the
 * headers, body and continuation to it.
 */
package auth.session;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.logoff.LogOffApi;
import com.philips.respironics.logoff.LogOffRequest;
import com.philips.respironics.logoff.LogOffResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class LogOffApiDelegate implements LogOffApi {
    /**
     * Replaced on every call, so it holds only the instance made by the most recent call; it is
     * null before the first call.
     */
    public LogOffApi delegate;

    @Override
    public Object logOffApi(IAuthHeader headers, LogOffRequest body, Continuation<? super Response<LogOffResponse>> continuation) {
        LogOffApi create = (LogOffApi) ApiClient.INSTANCE.create(LogOffApi.class);
        this.delegate = create;
        return create.logOffApi(headers, body, continuation);
    }
}
