package com.philips.respironics.goals;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.goals.model.AchievementResponse;
import com.philips.respironics.goals.model.GoalsResponse;
import com.philips.respironics.goals.model.GoalsUpdateRequestModel;
import com.philips.respironics.goals.model.GoalsUpdateResponse;

import network.ApiResult;

import http.Body;
import http.Get;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

/**
 * These are the coach goal endpoints. All are under V002, and each asks for JSON through the
 * format query parameter.
 */
public interface GoalsApi {
    @Get("V002/Coach/Achievements?format=json")
    Object getAchievement(@Header IAuthHeader header,
                  Continuation<? super ApiResult<AchievementResponse>> cont);

    @Get("V002/Coach/Goals?format=json")
    Object getGoals(@Header IAuthHeader header,
                  Continuation<? super ApiResult<GoalsResponse>> cont);

    /**
     * Sends the goal update in the body. The reply is GoalsUpdateResponse, not the GoalsResponse
     * that getGoals returns.
     */
    @Post("V002/Coach/SetGoal?format=json")
    Object setGoals(@Header IAuthHeader header,@Body GoalsUpdateRequestModel responseModel,
                    Continuation<? super ApiResult<GoalsUpdateResponse>> cont);
}
