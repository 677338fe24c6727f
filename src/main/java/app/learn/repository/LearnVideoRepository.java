/*
 * Learn-video data source built on BaseApiManager. It holds the video API client and an
 * auth-header provider given at construction. The preferences argument must be non-null or the
 * constructor throws, and it is checked only for that.
 */
package app.learn.repository;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import app.preferences.AppPreferences;

import com.philips.respironics.learn.LearnVideoApi;

import kotlin.jvm.internal.Intrinsics;

public final class LearnVideoRepository extends BaseApiManager implements LearnVideoDataSource {
    public LearnVideoApi learnVideoApi;
    public final AuthHeaderProvider platformContext;

    public LearnVideoRepository(LearnVideoApi learnVideoApi, AppPreferences sharedPreferencesHelper,
            AuthHeaderProvider compositionContext) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.learnVideoApi = learnVideoApi;
        this.platformContext = compositionContext;
    }
}
