/*
 * Fetches goals under the user auth header and returns the raw Response once the API resumes the
 * continuation; no apiCall wrapping applies.
 */
package app.goals.remote

import com.philips.respironics.goals.model.GoalsResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun GoalsRemoteDataSourceImpl.getGoals() = run {
    val dataSource = this
    suspendCoroutineUninterceptedOrReturn<Response<GoalsResponse>> { dataSource.goalsApi.getGoals(dataSource.authProvider.authHeader(), it) }
}
