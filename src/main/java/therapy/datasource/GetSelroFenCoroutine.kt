/*
 * Fetches SelroFen info using the view's auth header and returns it as an ApiResult built by
 * apiCall.
 */
package therapy.datasource

import api.error.BaseApiManager
import com.philips.respironics.selrofen.SelroFenResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun SelroFenProvider.getSelroFen(): BaseApiManager.ApiResult<SelroFenResponse> {
    // Unlike setDeviceFriendlyName, the request runs inside the apiCall block.
    return apiCall {
        // getSelroFenInfo gets this coroutine's continuation directly; a null selroFenApi or view
        // throws NullPointerException here.
        suspendCoroutineUninterceptedOrReturn<Response<SelroFenResponse>> { selroFenApi!!.getSelroFenInfo(view!!.getAuthHeader(), it) }
    }
}
