/*
 * Sends the account-info request under the guest auth header, suspends until the API resumes the
 * continuation, and hands the resulting Response to apiCall.
 */
package account

import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun (RegisterRemoteDataSourceImpl).verifyAccountInfo(verifyAccountInfoRequest: VerifyAccountInfoRequest) =
    run {
        // Names the receiver so the nested lambdas refer to it explicitly.
        val dataSource = this
        apiCall { suspendCoroutineUninterceptedOrReturn<Response<VerifyAccountInfoResponse>> {
        dataSource.verifyAccountInfoApi.verifyAccountInfoApi(
            dataSource.view.guestAuthHeader(),
            verifyAccountInfoRequest, it
        ) } }
    }
