/*
 * Retrofit declarations for account linkage: creating a linkage, fetching DME details, validating
 * a PIN and fetching user info for DMCO. Each is a Kotlin suspend call that carries an IAuthHeader
 * as a request tag.
 */
package com.philips.respironics.account.linkage;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

public interface LinkageApi {

    @POST
    Object createLinkage(
            @Tag IAuthHeader headers,
            @Url String url,
            @Body CreateLinkageRequest createLinkageRequest,
            Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object getDMEDetails(
            @Tag IAuthHeader headers,
            @Url String url,
            Continuation<? super Response<DMEDetailsResponse>> continuation);

    @GET("V004/User/GetUserInfoForDMCO?format=json")
    Object getUserInfoForDMCO(
            @Tag IAuthHeader headers,
            Continuation<? super Response<UserInfoForDMCOResponse>> continuation);

    @POST
    Object validatePin(
            @Tag IAuthHeader iAuthHeader,
            @Url String url,
            @Body ValidatePinRequest request,
            Continuation<? super Response<DMEDetailsResponse>> continuation);


}
