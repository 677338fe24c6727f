/*
 * Implements FetchCardApi by asking ApiClient to create an implementation on each call and storing
 * it in delegate. It then forwards the header, request and coroutine continuation to that
 * implementation and returns its result as is.
 */
package greetingcard;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.FetchCardApi;
import com.philips.respironics.greetingcard.FetchGreetingCardRequest;
import com.philips.respironics.greetingcard.model.GreetingCardResponseModel;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class FetchCardApiProxy implements FetchCardApi
{
    public FetchCardApi delegate;

    @Override
    public Object fetchCardApi(IAuthHeader header, FetchGreetingCardRequest request, Continuation<? super Response<GreetingCardResponseModel>> continuation)
    {
        ApiClient instance = ApiClient.INSTANCE;
        FetchCardApi api = (FetchCardApi) ApiClient.create(FetchCardApi.class);
        // If create returns null, this check throws and delegate keeps its previous value.
        Intrinsics.checkNotNullParameter(api, "<set-?>");
        delegate = api;
        return api.fetchCardApi(header, request, continuation);
    }
}
