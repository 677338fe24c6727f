/*
 * Implements GoalsApi by building a client with ApiClient.create(GoalsApi.class) at the moment of
 * each call. Each method passes its auth header, any body and the coroutine continuation straight
 * to that client and returns whatever the client returns. Suspension and the Retrofit Response
 * therefore both come from the newly created client.
 */
package goals.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.goals.GoalsApi;
import com.philips.respironics.goals.model.AchievementResponse;
import com.philips.respironics.goals.model.GoalsResponse;
import com.philips.respironics.goals.model.GoalsUpdateRequestModel;
import com.philips.respironics.goals.model.GoalsUpdateResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class GoalsApiLocator implements GoalsApi {

    /**
     * Holds the client built by the latest getAchievement or getGoals call, and is null until one
     * of them runs; setGoals builds its client without storing it here.
     */
    public GoalsApi delegate;

    public GoalsApiLocator() { }

    @Override
    public Object getAchievement(IAuthHeader authHeader, Continuation
            <? super Response<AchievementResponse>> completion) {
        GoalsApi api = (GoalsApi) ApiClient.create(GoalsApi.class);
        this.delegate = api;
        return api.getAchievement(authHeader, completion);
    }

    @Override
    public Object getGoals(IAuthHeader authHeader, Continuation<? super
            Response<GoalsResponse>> completion) {
        GoalsApi api = (GoalsApi) ApiClient.create(GoalsApi.class);
        this.delegate = api;
        return api.getGoals(authHeader, completion);
    }

    @Override
    public Object setGoals(IAuthHeader authHeader, GoalsUpdateRequestModel body,
                           Continuation<? super Response<GoalsUpdateResponse>> completion) {
        return ((GoalsApi) ApiClient.create(GoalsApi.class)).setGoals(authHeader, body, completion);
    }

}
