/*
 * Forwards the four linkage calls to a LinkageApi that ApiClient builds: creating a linkage,
 * fetching DME details, fetching user info and validating a PIN. Each call first creates a new
 * client and stores it through setApiClient. It then reads the client back with getApiClient and
 * passes on its arguments and continuation, returning the client's result as is. The api field is
 * the only shared state. getApiClient fails while that field is still null, so it must not be
 * called before one of the four methods has run.
 */
package account;

import com.philips.respironics.account.linkage.CreateLinkageRequest;
import com.philips.respironics.account.linkage.DMEDetailsResponse;
import com.philips.respironics.account.linkage.LinkageApi;
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse;
import com.philips.respironics.account.linkage.ValidatePinRequest;
import com.philips.respironics.authorization.IAuthHeader;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class LinkageDelegate implements LinkageApi {
    public LinkageApi api;

    @Override
    public Object createLinkage(IAuthHeader authHeader, String scopingId, CreateLinkageRequest body, Continuation<? super Response<ResponseBody>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        // Rebuilding the client here means no call depends on an instance left by an earlier one.
        // The three methods below follow the same create, store and read order.
        setApiClient((LinkageApi) ApiClient.create(LinkageApi.class));
        return getApiClient().createLinkage(authHeader, scopingId, body, continuation);
    }

    @Override
    public Object getDMEDetails(IAuthHeader authHeader, String scopingId, Continuation<? super Response<DMEDetailsResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        setApiClient((LinkageApi) ApiClient.create(LinkageApi.class));
        return getApiClient().getDMEDetails(authHeader, scopingId, continuation);
    }

    @Override
    public Object getUserInfoForDMCO(IAuthHeader authHeader, Continuation<? super Response<UserInfoForDMCOResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        setApiClient((LinkageApi) ApiClient.create(LinkageApi.class));
        return getApiClient().getUserInfoForDMCO(authHeader, continuation);
    }

    @Override
    public Object validatePin(IAuthHeader authHeader, String scopingId, ValidatePinRequest body, Continuation<? super Response<DMEDetailsResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        setApiClient((LinkageApi) ApiClient.create(LinkageApi.class));
        return getApiClient().validatePin(authHeader, scopingId, body, continuation);
    }

    public final LinkageApi getApiClient() {
        LinkageApi linkageApi = this.api;
        if (linkageApi == null) {
            // Throws with the name apiClient when no method has set the field yet. The throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("apiClient");
            throw null;
        }
        return linkageApi;
    }

    public final void setApiClient(LinkageApi linkageApi) {
        // Throws if a null client is passed, so the field is never reset to null through this
        // setter.
        Intrinsics.checkNotNullParameter(linkageApi, "<set-?>");
        this.api = linkageApi;
    }
}
