/*
 * Implements DeleteCardApi by asking ApiClient for a new implementation on each call. It stores
 * that implementation in delegate and forwards the header, card id and continuation to it,
 * returning its result unchanged.
 */
package greetingcard;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.DeleteCardApi;
import com.philips.respironics.greetingcard.model.DeleteCardResponseModel;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class DeleteCardApiProxy implements DeleteCardApi
{
    public DeleteCardApi delegate;

    @Override
    public Object deleteCardApi(IAuthHeader header, String cardId, Continuation<? super Response<DeleteCardResponseModel>> continuation)
    {
        ApiClient instance = ApiClient.INSTANCE;
        DeleteCardApi api = (DeleteCardApi) ApiClient.create(DeleteCardApi.class);
        // A null result from create throws here, before delegate is overwritten.
        Intrinsics.checkNotNullParameter(api, "<set-?>");
        delegate = api;
        return api.deleteCardApi(header, cardId, continuation);
    }
}
