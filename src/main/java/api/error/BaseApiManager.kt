/*
 * Runs a suspend Retrofit call and turns every outcome into ApiResult. Thrown exceptions become
 * errors through errorFromException, and an error body is parsed for its code and message. Only a
 * successful response with a non-null body becomes ApiSuccess. Coroutine cancellation is rethrown
 * so it still propagates.
 */
package api.error

import android.util.Log
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class BaseApiManager {

    suspend fun <T> apiCall(
        apiResult: suspend () -> Response<T>,
    ): ApiResult<T> {

        lateinit var response: Response<T>
        try {
            response = apiResult.invoke()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other exception from the call is returned as an Error instead of being thrown.
            return ApiResult.ApiError(errorFromException(exception))
        }

        // This default error is returned when the error body cannot be parsed, or when the
        // response is unsuccessful and has no error body.
        val errorResponse = ApiErrorResponse(response.code(), 1002, null, 4)

        val errorResponseBody = response.errorBody()
        val responseBody = response.body()
        if (errorResponseBody != null) {
            val response = errorResponseBody.string()
            try {
                val jsonObject = JSONObject(response)
                var errorCode = 0
                var errorMessage = ""
                // A missing key still overwrites the default, with 0 or an empty message; for
                // example, a body of {} turns code 1002 into 0.
                if (jsonObject.has("ErrorCode")) {
                    errorCode = jsonObject.getInt("ErrorCode")
                }
                if (jsonObject.has("ErrorMessage")) {
                    errorMessage = jsonObject.getString("ErrorMessage")
                }
                errorResponse.errorCode = errorCode
                errorResponse.errorMessage = errorMessage
            } catch (exception: Exception) {
                Log.e("TAG", "parseErrorResponse: $exception")
            }

            return ApiResult.ApiError(errorResponse)
        }
        // For example, a 204 with no body yields ApiError with status 204 and code 1002.
        return if (response.isSuccessful() && responseBody != null) ApiResult.ApiSuccess(responseBody) else ApiResult.ApiError(errorResponse)
    }

    // Connection and I/O failures map to 1001, any other failure to 1002.
    fun errorFromException(exception: java.lang.Exception): ApiErrorResponse {
        val errorCode = when (exception) {
            is SocketTimeoutException, is UnknownHostException, is IOException -> 1001
            else -> 1002
        }
        // Status 0 is used because no HTTP response was received.
        return ApiErrorResponse(0, errorCode, null, 5)
    }

    sealed class ApiResult<out T> {

        data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

        data class ApiError(val errorType: ApiErrorResponse) : ApiResult<Nothing>()
    }
}
