/*
 * Three Retrofit suspend POSTs for password recovery: sending a one-time password by email,
 * verifying a passcode, and resetting the password. Each takes its own request model, returns its
 * own response type, and carries the auth header only as a request tag.
 */
package com.philips.respironics.forgotpassword;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ForgotPasswordApi {

    @POST("V002/User/SendOneTimePasswordByEmail?format=json")
    Object getOTPbyEmail(@Tag IAuthHeader authHeader, @Body OTPbyEmailRequest otpRequestModel, Continuation<? super Response<OTPbyEmailResponse>> otpResponseModel);

    @POST("V002/User/VerifyOneTimePassword?format=json")
    Object verifyForgotPasscode(@Tag IAuthHeader authHeader, @Body VerifyPasscodeRequest verifyPasscodeRequestModel, Continuation<? super Response<VerifyPasscodeResponse>> verifyPasscodeResponseModel);

    @POST("V002/User/ResetPassword?format=json")
    Object resetPassword(@Tag IAuthHeader authHeader, @Body ResetPasswordRequest resetPasswordRequestModel, Continuation<? super Response<ResetPasswordResponse>> resetPasswordResponseModel);
}
