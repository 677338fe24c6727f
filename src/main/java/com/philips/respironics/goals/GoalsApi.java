/*
 * Reads and updates coaching goals and achievements through suspend-style Retrofit calls. Each
 * method returns Object and takes a Continuation last, which is how a Kotlin suspend function
 * looks from Java, and Retrofit resumes that continuation when the call finishes.
 */
package com.philips.respironics.goals;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.goals.model.AchievementResponse;
import com.philips.respironics.goals.model.GoalsResponse;
import com.philips.respironics.goals.model.GoalsUpdateRequestModel;
import com.philips.respironics.goals.model.GoalsUpdateResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface GoalsApi {
    @GET("V002/Coach/Achievements?format=json")
    Object getAchievement(@Tag IAuthHeader header,
                  Continuation<? super Response<AchievementResponse>> cont);

    @GET("V002/Coach/Goals?format=json")
    Object getGoals(@Tag IAuthHeader header,
                  Continuation<? super Response<GoalsResponse>> cont);

    /**
     * The GoalsUpdateRequestModel is the outgoing body, whatever its parameter name says.
     */
    @POST("V002/Coach/SetGoal?format=json")
    Object setGoals(@Tag IAuthHeader header,@Body GoalsUpdateRequestModel responseModel,
                    Continuation<? super Response<GoalsUpdateResponse>> cont);
}
