/*
 * An OkHttp interceptor that signs each Retrofit call using the IAuthHeader passed as the call's
 * first argument, and recovers from 401 responses by refreshing the user session. When a signed
 * request gets a 401 that did not come from the refresh endpoint, it posts the stored session key
 * to that endpoint, saves the returned session key and id in AppPreferences, re-signs the original
 * request with PCMSessionRequest and resends it. The companion's count and isRefreshNeeded are
 * shared by all instances, so 401s that follow a successful refresh reuse the new session instead
 * of refreshing again. Requests without an Invocation tag are passed on unsigned.
 */
package com.philips.dreammapper.apiclient.network

import androidx.annotation.Keep

import com.philips.respironics.authorization.IAuthHeader
import com.philips.respironics.authorization.PCMSessionRequest
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse

import retrofit2.Invocation

import com.google.gson.Gson

import app.preferences.AppPreferences

import logging.Logger

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.closeQuietly

@Keep
class HeaderInterceptor(val sharedPreferencesHelper: AppPreferences, var logger: Logger) : Interceptor {
    /**
     * Counts failed refresh attempts within one refresh sequence and is reset to 0 before each
     * sequence starts.
     */
    private var retry = 0
    private val MAX_RETRY: Int = 2
    /**
     * Appended to serviceBaseUrl to build the refresh call, and matched case-insensitively to keep
     * refresh responses out of 401 handling.
     */
    private val refreshUrl = "V004/User/RefreshSession?format=json"

    companion object {

        private var TOKEN_REFRESH_DEFAULT_STATE: Int = 0
        private var TOKEN_REFRESHED_STATE: Int = 1
        /**
         * Number of 401 responses still waiting to be resent with a refreshed session.
         */
        private var count: Int = 0
        // Shared across instances: once a refresh succeeded, pending 401 requests are resent with the new session
        private var isRefreshNeeded = AtomicInteger(TOKEN_REFRESH_DEFAULT_STATE)

    }
    /**
     * Lowers the pending-401 count and clamps it at zero. When it reaches zero, the flag returns
     * to default so that the next 401 starts a new refresh. For example, with count 1 the count
     * drops to 0 and the flag is reset. The request is then rebuilt from the session id and key
     * currently stored in preferences and sent again.
     */
    private fun updateSessionAndSendRequest(chain: Interceptor.Chain): Response {
        count--
        logger.debug("HeaderInterceptor","Count decremented$count")
        if (count <= 0) {
            count = 0
            isRefreshNeeded.set(TOKEN_REFRESH_DEFAULT_STATE)
        }
        val authenticationRequest = PCMSessionRequest(sharedPreferencesHelper.userSessionId,sharedPreferencesHelper.userSessionKey)
        val newRequest = authenticationRequest.getAuthenticationRequest(chain.request(), "3.0.3")
        return chain.proceed(newRequest)
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        // Serializes refresh and count updates for calls that share this interceptor instance.
        synchronized(this) {
            val request = chain.request()
            val invocation: Invocation? = request.tag(Invocation::class.java)
            invocation?.let {
                try {
                    // The call's first argument must be an IAuthHeader; any failure here other than
                    // a network I/O error falls back to sending the original request as is.
                    val authenticationRequest = invocation.arguments()[0] as IAuthHeader
                    val newRequest = authenticationRequest.getAuthenticationRequest(request, "3.0.3")
                    val response: Response = chain.proceed(newRequest)
                    try {
                        if(isAuthorizationFailure(response)){
                            count++
                            logger.debug("HeaderInterceptor","Get refresh token")
                            // An earlier refresh already succeeded and the flag has not been
                            // reset, so the request is resent with the stored session and no new
                            // refresh is made.
                            if(isRefreshNeeded.get() != TOKEN_REFRESH_DEFAULT_STATE) {
                                logger.debug("HeaderInterceptor","Updated the request with the new token")
                                // As below, the 401's body must be closed before proceeding again.
                                response.closeQuietly()
                                return updateSessionAndSendRequest(chain)
                            }else{
                                response.body?.let {
                                    it.closeQuietly()
                                }
                                logger.debug("HeaderInterceptor","Get refresh token")
                                retry = 0
                                // True only after a 200 response whose body was parsed and stored.
                                if (refreshTokenWithRetry(request, chain)) {
                                    isRefreshNeeded.set(TOKEN_REFRESHED_STATE)
                                    return updateSessionAndSendRequest(chain)
                                } else {
                                    // This 401 will not be resent, so it leaves the count.
                                    count--
                                    return updateUnAuthorizationResponse(request)
                                }
                            }
                        }else{
                            return response
                        }
                    } catch (exception: Exception) {
                        // Any exception during 401 handling, including a failed refresh request,
                        // becomes a synthetic 401.
                        return updateUnAuthorizationResponse(request)
                    }
                } catch (exception: IOException) {
                    // Rethrown so that the caller sees the network failure instead of a fallback
                    // response.
                    throw exception
                } catch (exception: Throwable) {
                    return chain.proceed(request)
                }
            }
            return chain.proceed(request)
        }
    }

    private fun getRefreshTokenRequestObj(): RequestBody {
        val refresTokenRequest = RefreshTokenRequest(sharedPreferencesHelper.userSessionKey)
        val gson = Gson()
        val json = gson.toJson(refresTokenRequest)
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Only a 401 that has a body and did not come from the refresh endpoint counts, so a 401 from
     * the refresh call never triggers another refresh.
     */
    private fun isAuthorizationFailure(response: Response): Boolean {
        return (response.code == 401 &&
                response.body?.let {
                    !(response.request.url.toString().contains(refreshUrl,true))
                } ?: false)
    }

    /**
     * Builds a POST to the refresh endpoint from the original request's builder, which keeps its
     * headers, and signs it with a fixed application identity instead of the user session. On a
     * non-200 response it recurses until retry reaches MAX_RETRY. The first failure sets retry to
     * 1, below 2, so it tries again; the second failure sets it to 2 and returns false, which caps
     * the sequence at two attempts.
     */
    private fun refreshTokenWithRetry(request: Request,chain: Interceptor.Chain) :Boolean{
        val refreshTokenRequestObj = getRefreshTokenRequestObj()
        val fullUrl = sharedPreferencesHelper.serviceBaseUrl + refreshUrl
        val refreshTokenRequest = request.newBuilder().url(fullUrl).post(refreshTokenRequestObj).build()
        val authenticationRequest = PCMSessionRequest("ApplicationKey","<APPLICATION_KEY>")
        val newRequest = authenticationRequest.getAuthenticationRequest(refreshTokenRequest, "3.0.3")
        val response = chain.proceed(newRequest)
        when (response.code) {
            200 -> {
                // Reads at most 2048 bytes without consuming the body, so a longer body is cut off
                // before parsing.
                val responseBody = response.peekBody(2048).string()
                val authResponseParser = Gson()
                val refreshTokenResponse: RefreshTokenResponse = authResponseParser.fromJson(responseBody, RefreshTokenResponse::class.java)
                response.closeQuietly()
                updateNewToken(refreshTokenResponse)
                return true
            }
            else -> {
                // Closed so that the chain can proceed again (retry or replay).
                response.closeQuietly()
                if(++retry >= MAX_RETRY){
                    return false
                }else{
                    return refreshTokenWithRetry(request,chain)
                }
            }
        }
    }


    /**
     * Only non-null fields overwrite preferences, so a field missing from the response keeps its
     * old value.
     */
    private fun updateNewToken(refreshTokenResponse: RefreshTokenResponse) {
        refreshTokenResponse.sessionKey?.let {
            sharedPreferencesHelper.setUserSessionKey(it)
        }
        refreshTokenResponse.sessionKeyId?.let {
            sharedPreferencesHelper.setUserSessionId(it)
        }
    }

    /**
     * Returned to the caller as if it were the server's reply, with the message as its body,
     * although it was never sent over the network.
     */
    private fun updateUnAuthorizationResponse(request: Request): Response {
        val message = "UnAuthorizationResponse"
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(401)
            .message(message)
            .body(message.toResponseBody())
            .build()
    }
}
