/*
 * Reads and writes coaching feelings data through Retrofit suspend calls. The GET returns a
 * FeelingsRequestResponseModel and the POST sends one, so a fetched model can be edited and posted
 * back. The update answers with the CoachingResponseModel that the other coaching updates also
 * return.
 */
package com.philips.respironics.coaching;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.coaching.model.CoachingResponseModel;
import com.philips.respironics.coaching.model.FeelingsRequestResponseModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface FeelingsApi {

    @GET("V002/Coach/Feelings?format=json")
    Object fetchFeelingsData(
            @Tag IAuthHeader authHeader,
            Continuation<? super Response<FeelingsRequestResponseModel>> feelingsRequestResponseModel);

    @POST("V002/Coach/UpdateFeelings?format=json")
    Object updateFeelings(
            @Tag IAuthHeader authHeader,
            @Body FeelingsRequestResponseModel feelingsRequestResponseModel,
            Continuation<? super Response<CoachingResponseModel>> coachingResponseModel);
}
