/*
 * Fetches and updates coaching heart-risk data through Retrofit suspend calls, with the auth
 * header carried as a request tag. HeartRiskRequestResponseModel is both the GET's result and the
 * POST's payload.
 */
package com.philips.respironics.coaching;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.coaching.model.CoachingResponseModel;
import com.philips.respironics.coaching.model.HeartRiskRequestResponseModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface HeartRiskApi {

    @GET("V002/Coach/HeartRisk?format=json")
    Object getHeartRiskData(
            @Tag IAuthHeader authHeader,
            Continuation<? super Response<HeartRiskRequestResponseModel>> heartRiskRequestResponseModel);

    /**
     * The reply is the shared CoachingResponseModel, not the heart-risk model that was sent.
     */
    @POST("V002/Coach/UpdateHeartRisk?format=json")
    Object updateHeartRisk(
            @Tag IAuthHeader authHeader,
            @Body HeartRiskRequestResponseModel heartRiskRequestResponseModel,
            Continuation<? super Response<CoachingResponseModel>> coachingResponseModel);
}
