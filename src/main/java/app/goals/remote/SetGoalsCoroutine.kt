/*
 * Sends a goals update under the user auth header and returns the raw Response; unlike the
 * forgot-password calls, it does not go through apiCall.
 */
package app.goals.remote

import com.philips.respironics.goals.model.GoalsUpdateResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

import com.philips.respironics.goals.model.GoalsUpdateRequestModel

suspend fun GoalsRemoteDataSourceImpl.setGoals(request: GoalsUpdateRequestModel) = run {
    val dataSource = this
    suspendCoroutineUninterceptedOrReturn<Response<GoalsUpdateResponse>> { dataSource.goalsApi.setGoals(dataSource.authProvider.authHeader(),
        request, it) }
}
