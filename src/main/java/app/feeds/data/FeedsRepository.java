package app.feeds.data;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.feeds.FeedsApi;

/**
 * Pairs the feeds API with an auth header provider, both fixed at construction.
 */
public final class FeedsRepository extends BaseApiManager {
    public final FeedsApi feedsApi;
    public final AuthHeaderProvider authHeaderProvider;

    public FeedsRepository(FeedsApi feedsApi2, AuthHeaderProvider authHeaderProvider) {
        this.feedsApi = feedsApi2;
        this.authHeaderProvider = authHeaderProvider;
    }
}
