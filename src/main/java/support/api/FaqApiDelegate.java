/*
 * Serves each FAQ request by creating a FaqApi through ApiClient, recording it in delegate, and
 * returning that instance's result for the given headers, body and continuation.
 */
package support.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.faq.FaqApi;
import com.philips.respironics.faq.FaqResponseModel;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class FaqApiDelegate implements FaqApi {
    /**
     * Overwritten on each call, and null until fetchFaqApi has run once.
     */
    public FaqApi delegate;

    @Override
    public Object fetchFaqApi(IAuthHeader headers, String body, Continuation<? super Response<FaqResponseModel>> continuation) {
        FaqApi create = (FaqApi) ApiClient.INSTANCE.create(FaqApi.class);
        this.delegate = create;
        return create.fetchFaqApi(headers, body, continuation);
    }
}
