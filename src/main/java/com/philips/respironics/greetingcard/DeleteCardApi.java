package com.philips.respironics.greetingcard;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.model.DeleteCardResponseModel;

import network.ApiResult;

import http.Get;
import http.Query;
import http.Header;

import kotlin.coroutines.Continuation;

public interface DeleteCardApi {

    /**
     * Issues a GET with the id passed as the messageId query parameter. The reply arrives as
     * DeleteCardResponseModel.
     */
    @Get("V002/Messaging/Message?format=json")
    Object deleteCardApi(@Header IAuthHeader header, @Query("messageId") String id,
                         Continuation<? super ApiResult<DeleteCardResponseModel>> cont);
}
