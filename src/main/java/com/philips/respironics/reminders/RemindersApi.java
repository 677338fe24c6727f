package com.philips.respironics.reminders;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.reminders.model.GetRemindersResponse;
import com.philips.respironics.reminders.model.RemindersRequestResponseModel;
import com.philips.respironics.reminders.model.SetRemindersResponseModel;

import network.ApiResult;

import http.Body;
import http.Get;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface RemindersApi {

    /**
     * Reads come from Reminders, but writes go to SaveReminder, so the two paths differ.
     */
    @Get("V002/Coach/Reminders?format=json")
    Object getRemindersData(@Header IAuthHeader header ,
                      Continuation<? super ApiResult<GetRemindersResponse>> cont);
    
    /**
     * The body is RemindersRequestResponseModel and the reply is SetRemindersResponseModel, unlike
     * the GetRemindersResponse from getRemindersData.
     */
    @Post("V002/Coach/SaveReminder?format=json")
    Object updateReminders(@Header IAuthHeader header,@Body RemindersRequestResponseModel remindersRequestResponseModel ,
                     Continuation<? super ApiResult<SetRemindersResponseModel>> cont);

}
