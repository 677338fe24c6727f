package com.philips.respironics.learn;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LearnVideoApi {

    /**
     * The reply is a list, so cont receives an ApiResult wrapping a List of VideoResponse.
     */
    @Post("V004/Contentful/Videos?format=json")
    Object getVideoInfo(@Header IAuthHeader header,@Body VideoRequestBody requestBody, Continuation<? super ApiResult<List<VideoResponse>>> cont);
}
