package com.philips.respironics.account.linkage;

import com.philips.respironics.authorization.IAuthHeader;

import fu.y_2;

import hu.a_2;
import hu.f_2;
import hu.o_2;
import hu.x_2;

import okhttp3.ResponseBody;

import app.coroutine.context.d_2;

public interface LinkageApi {

    /**
     * The annotation has no path, so each call supplies the full endpoint through the url
     * argument.
     */
    @o_2
    Object createLinkage(
            @x_2 IAuthHeader headers,
            @hu.y_2 String url,
            @a_2 CreateLinkageRequest createLinkageRequest,
            d_2<? super y_2<ResponseBody>> continuation);

    @f_2
    Object getDMEDetails(
            @x_2 IAuthHeader headers,
            @hu.y_2 String url,
            d_2<? super y_2<DMEDetailsResponse>> continuation);

    /**
     * This is the only call here with a fixed path. The others take their endpoint from url.
     */
    @f_2("V004/User/GetUserInfoForDMCO?format=json")
    Object getUserInfoForDMCO(
            @x_2 IAuthHeader headers,
            d_2<? super y_2<UserInfoForDMCOResponse>> continuation);

    @o_2
    Object validatePin(
            @x_2 IAuthHeader iAuthHeader,
            @hu.y_2 String url,
            @a_2 ValidatePinRequest request,
            d_2<? super y_2<DMEDetailsResponse>> continuation);


}
