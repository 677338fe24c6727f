/*
 * Sends an account-deletion request through a DeleteAccountApi that ApiClient builds. The client
 * is created again on each call and stored in the public api field. Header, body and continuation
 * are then passed on unchanged, and the delegate returns whatever the client's call returns.
 */
package account;

import com.philips.respironics.account.deleteaccount.DeleteAccountApi;
import com.philips.respironics.account.deleteaccount.DeleteAccountRequestBody;
import com.philips.respironics.account.deleteaccount.DeleteAccountResponse;
import com.philips.respironics.authorization.IAuthHeader;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDelegate implements DeleteAccountApi {
    public DeleteAccountApi api;

    @Override
    public Object deleteAccount(IAuthHeader authHeader, DeleteAccountRequestBody body, Continuation<? super Response<DeleteAccountResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        // A new client is built on every call, so no state carries over from an earlier request.
        DeleteAccountApi deleteAccountApi = (DeleteAccountApi) ApiClient.create(DeleteAccountApi.class);
        // Throws here, before api is overwritten, if ApiClient.create returned null.
        Intrinsics.checkNotNullParameter(deleteAccountApi, "<set-?>");
        this.api = deleteAccountApi;
        return deleteAccountApi.deleteAccount(authHeader, body, continuation);
    }
}
