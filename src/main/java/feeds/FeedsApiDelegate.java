/*
 * Implements FeedsApi by forwarding each call to a client built through ApiClient. Every method
 * first builds a new FeedsApi client and stores it in apiClient. It then forwards the same
 * arguments and coroutine Continuation, and returns whatever the client returns. That value may be
 * the coroutine suspension marker rather than the Response itself.
 */
package feeds;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.feeds.DeleteFeedResponse;
import com.philips.respironics.feeds.FeedsApi;
import com.philips.respironics.feeds.FeedsMessageModel;

import retrofit2.Response;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

public final class FeedsApiDelegate implements FeedsApi {
   public FeedsApi apiClient;

   public final FeedsApi getApiClient() {
      return this.apiClient;
   }

   public final void setApiClient(FeedsApi apiClient) {
      this.apiClient = apiClient;
   }

   @Override
   public Object deleteIndividualFeed(IAuthHeader header, String feedId, Continuation<? super Response<DeleteFeedResponse>> continuation) {
      ApiClient instance = ApiClient.INSTANCE;
      // A new client replaces the stored one on every call, so any client set through setApiClient
      // beforehand is discarded.
      this.setApiClient((FeedsApi) ApiClient.create(FeedsApi.class));
      return this.getApiClient().deleteIndividualFeed(header, feedId, continuation);
   }

   @Override
   public Object deleteMultipleFeeds(IAuthHeader header, String feedIds, Continuation<? super Response<DeleteFeedResponse>> continuation) {
      ApiClient instance = ApiClient.INSTANCE;
      this.setApiClient((FeedsApi) ApiClient.create(FeedsApi.class));
      // feedIds is a single String passed through unchanged, so any joining of several ids is left
      // to the caller.
      return this.getApiClient().deleteMultipleFeeds(header, feedIds, continuation);
   }

   @Override
   public Object fetchFeedsMessages(IAuthHeader header, Continuation<? super Response<FeedsMessageModel>> continuation) {
      ApiClient instance = ApiClient.INSTANCE;
      this.setApiClient((FeedsApi) ApiClient.create(FeedsApi.class));
      return this.getApiClient().fetchFeedsMessages(header, continuation);
   }
}
