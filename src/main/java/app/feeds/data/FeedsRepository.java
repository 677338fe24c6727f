package app.feeds.data;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.feeds.FeedsApi;

/**
 * Pairs the feeds API with a AuthHeaderProvider dispatcher, both fixed at construction.
 */
public final class FeedsRepository extends BaseApiManager {
    public final FeedsApi feedsApi;
    public final AuthHeaderProvider authHeaderProvider;

    public FeedsRepository(FeedsApi feedsApi2, AuthHeaderProvider AuthHeaderProvider) {
        this.feedsApi = feedsApi2;
        this.authHeaderProvider = AuthHeaderProvider;
    }
}
