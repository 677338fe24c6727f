package pridarex

import com.philips.respironics.authorization.IAuthHeader
import com.philips.respironics.ixsalio.MaxSessionIdAPI
import com.philips.respironics.ixsalio.MaxSessionIdResponse
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse
import com.philips.respironics.uploadtherapydata.UploadTherapyDataApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/*
 * The two sync APIs stand in Java with the continuation as their last parameter, the form Retrofit
 * serves for a suspending call; the Kotlin remote actions suspend on them through these.
 */

suspend fun MaxSessionIdAPI.fetchMaxSessionId(authHeader: IAuthHeader, serialNumber: String): Response<MaxSessionIdResponse> =
    suspendCoroutineUninterceptedOrReturn { continuation -> fetchMaxSessionId(authHeader, serialNumber, continuation) }

suspend fun UploadTherapyDataApi.uploadTherapyData(authHeader: IAuthHeader, request: UploadSelroFenDataRequest): Response<UploadSelroFenDataResponse> =
    suspendCoroutineUninterceptedOrReturn { continuation -> uploadTherapyData(authHeader, request, continuation) }
