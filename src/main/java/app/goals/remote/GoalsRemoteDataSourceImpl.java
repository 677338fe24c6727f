package app.goals.remote;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.goals.GoalsApi;

/**
 * The goals remote data source: the goals API and the provider of the signed-in auth header that
 * getGoals, getAchievements and setGoals send (see the suspend functions beside it).
 */
public final class GoalsRemoteDataSourceImpl extends BaseApiManager implements SleepSessionSource {
    public final GoalsApi goalsApi;
    public final AuthHeaderProvider authProvider;

    public GoalsRemoteDataSourceImpl(GoalsApi goalsApi, AuthHeaderProvider authProvider) {
        this.goalsApi = goalsApi;
        this.authProvider = authProvider;
    }
}
