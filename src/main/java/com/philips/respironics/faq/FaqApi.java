/*
 * Retrofit suspend GET of FAQ content for one locale, sent as the locale query after format=json,
 * for example ?format=json&locale=en. The auth header travels as a request tag.
 */
package com.philips.respironics.faq;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface FaqApi {

    @GET("V004/Contentful/GetFAQ?format=json")
    Object fetchFaqApi(@Tag IAuthHeader authHeader,
                       @Query("locale") String locale, Continuation<? super Response<FaqResponseModel>> faqResponseModel);
}
