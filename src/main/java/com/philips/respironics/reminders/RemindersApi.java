/*
 * Loads and saves coaching reminders through two suspend-style Retrofit calls. The same
 * RemindersRequestResponseModel type is used in the save body, and replies are wrapped in
 * Response.
 */
package com.philips.respironics.reminders;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.reminders.model.GetRemindersResponse;
import com.philips.respironics.reminders.model.RemindersRequestResponseModel;
import com.philips.respironics.reminders.model.SetRemindersResponseModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface RemindersApi {

    /**
     * The GET has no body or query arguments beyond format=json, so the tagged auth header is its
     * only per-call input.
     */
    @GET("V002/Coach/Reminders?format=json")
    Object getRemindersData(@Tag IAuthHeader header ,
                      Continuation<? super Response<GetRemindersResponse>> cont);
    
    /**
     * A non-2xx reply still resumes normally inside Response, while a transport failure resumes
     * the coroutine with an exception.
     */
    @POST("V002/Coach/SaveReminder?format=json")
    Object updateReminders(@Tag IAuthHeader header,@Body RemindersRequestResponseModel remindersRequestResponseModel ,
                     Continuation<? super Response<SetRemindersResponseModel>> cont);

}
