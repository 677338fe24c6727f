package goals.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.goals.GoalsApi;
import com.philips.respironics.goals.model.AchievementResponse;
import com.philips.respironics.goals.model.GoalsResponse;
import com.philips.respironics.goals.model.GoalsUpdateRequestModel;
import com.philips.respironics.goals.model.GoalsUpdateResponse;

import app.api.ApiClient;

import fu.y_2;

import app.coroutine.context.d_2;

/**
 * Every call builds a fresh GoalsApi client through ApiClient and forwards to it. The returned
 * value comes straight from that client.
 */
public final class GoalsApiLocator implements GoalsApi {

    /**
     * Holds the client created by the latest getAchievement or getGoals call. It stays null until
     * one of them runs.
     */
    public GoalsApi delegate;

    public GoalsApiLocator() { }

    @Override
    public Object getAchievement(IAuthHeader authHeader, d_2
            <? super y_2<AchievementResponse>> completion) {
        GoalsApi api = (GoalsApi) ApiClient.create(GoalsApi.class);
        this.delegate = api;
        return api.getAchievement(authHeader, completion);
    }

    @Override
    public Object getGoals(IAuthHeader authHeader, d_2<? super
            y_2<GoalsResponse>> completion) {
        GoalsApi api = (GoalsApi) ApiClient.create(GoalsApi.class);
        this.delegate = api;
        return api.getGoals(authHeader, completion);
    }

    @Override
    public Object setGoals(IAuthHeader authHeader, GoalsUpdateRequestModel body,
                           d_2<? super y_2<GoalsUpdateResponse>> completion) {
        // Unlike the two getters, this call leaves delegate unchanged.
        return ((GoalsApi) ApiClient.create(GoalsApi.class)).setGoals(authHeader, body, completion);
    }

}
