package therapy.datasource

import api.error.BaseApiManager
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest
import com.philips.respironics.selrofen.DeviceFriendlyNameResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * Exceptions from the request are thrown before apiCall runs, so this catch turns them, other than
 * cancellation, into an ApiError instead of letting them reach the caller.
 */
suspend fun DeviceNameProvider.setDeviceFriendlyName(
    request: DeviceFriendlyNameRequest
): BaseApiManager.ApiResult<DeviceFriendlyNameResponse> {
    return try {
        // The request runs first; apiCall only wraps the response it returned.
        val response = suspendCoroutineUninterceptedOrReturn<Response<DeviceFriendlyNameResponse>> { deviceFriendlyNameApi!!.deviceFriendlyNameAPI(
            view!!.getAuthHeader(), request, it
        ) }
        apiCall {
            response
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        BaseApiManager.ApiResult.ApiError(
            errorType = errorFromException(exception)
        )
    }
}
