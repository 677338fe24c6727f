package com.philips.respironics.greetingcard;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.model.GreetingCardResponseModel;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface FetchCardApi {

    /**
     * This is a V004 messaging call that posts a FetchGreetingCardRequest body. The reply is
     * GreetingCardResponseModel.
     */
    @Post("V004/Messaging/NotificationMessages?format=json")
    Object fetchCardApi(@Header IAuthHeader header,@Body FetchGreetingCardRequest requestBody,
                        Continuation<? super ApiResult<GreetingCardResponseModel>> cont);
}
