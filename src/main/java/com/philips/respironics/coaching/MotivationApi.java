/*
 * Fetches and updates coaching motivation data with Retrofit suspend calls; the GET and the POST
 * share MotivationRequestResponseModel as result and payload.
 */
package com.philips.respironics.coaching;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.coaching.model.CoachingResponseModel;
import com.philips.respironics.coaching.model.MotivationRequestResponseModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface MotivationApi {

    @GET("V002/Coach/Motivation?format=json")
    Object getMotivationData(
            @Tag IAuthHeader authHeader,
            Continuation<? super Response<MotivationRequestResponseModel>> motivationRequestResponseModel);

    /**
     * The format=json query is part of the path string and is sent exactly as written. The reply
     * type is the same CoachingResponseModel that the feelings and heart-risk updates return.
     */
    @POST("V002/Coach/UpdateMotivation?format=json")
    Object updateMotivation(
            @Tag IAuthHeader authHeader,
            @Body MotivationRequestResponseModel motivationRequestResponseModel,
            Continuation<? super Response<CoachingResponseModel>> coachingResponseModel);
}
