/*
 * Turns the continuation-style saveDsnApi.saveDsn call into a suspend function by handing it the
 * caller's raw continuation, the view's auth header and the request.
 */
package app.adddevice

import com.philips.respironics.adddevice.SaveDsnRequest
import com.philips.respironics.adddevice.SaveDsnResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

internal suspend fun DeviceDsnSaver.saveDsn(data : SaveDsnRequest) =
    suspendCoroutineUninterceptedOrReturn<Response<SaveDsnResponse>> { saveDsnApi.saveDsn(androidView.getAuthHeader(), data, it) }
