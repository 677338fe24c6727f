package app.feeds.data;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.feeds.FeedsApi;

/**
 * Pairs the feeds API with a j0_2 dispatcher, both fixed at construction.
 */
public final class FeedsRepository extends BaseApiManager {
    public final FeedsApi feedsApi;
    public final j0_2 authHeaderProvider;

    public FeedsRepository(FeedsApi feedsApi2, j0_2 j0_2) {
        this.feedsApi = feedsApi2;
        this.authHeaderProvider = j0_2;
    }
}
