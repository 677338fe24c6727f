/*
 * Lists feed messages and removes them, one at a time or in bulk, through Retrofit suspend calls.
 */
package com.philips.respironics.feeds;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface FeedsApi {

    @GET("V002/Messaging/Messages?format=json")
    Object fetchFeedsMessages(@Tag IAuthHeader authHeader,
                              Continuation<? super Response<FeedsMessageModel>> feedsMessageModel);

    /**
     * Both removal methods are sent as GET requests and both answer with DeleteFeedResponse. This
     * one names a single message by messageId.
     */
    @GET("V002/Messaging/Message?format=json")
    Object deleteIndividualFeed(@Tag IAuthHeader authHeader,
                                @Query("messageId") String messageId, Continuation<? super Response<DeleteFeedResponse>> deleteFeedResponseModel);

    /**
     * The bulk form passes the caller's timestamp string unchanged as dateAcknowledged, on the
     * V004 path.
     */
    @GET("V004/Messaging/Message?format=json")
    Object deleteMultipleFeeds(@Tag IAuthHeader authHeader,
                               @Query("dateAcknowledged") String timestamp, Continuation<? super Response<DeleteFeedResponse>> deleteFeedResponseModel);
}
