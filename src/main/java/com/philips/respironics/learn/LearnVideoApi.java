/*
 * Posts a VideoRequestBody and suspends until the server answers with a list of video entries.
 */
package com.philips.respironics.learn;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LearnVideoApi {

    /**
     * The List return type means the configured converter must parse a JSON array, not a single
     * object.
     */
    @POST("V004/Contentful/Videos?format=json")
    Object getVideoInfo(@Tag IAuthHeader header,@Body VideoRequestBody requestBody, Continuation<? super Response<List<VideoResponse>>> cont);
}
