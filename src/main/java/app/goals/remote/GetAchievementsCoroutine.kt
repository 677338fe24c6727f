/*
 * Fetches achievements under the user auth header, suspends until the API resumes, and returns the
 * raw Response without apiCall wrapping.
 */
package app.goals.remote

import com.philips.respironics.goals.model.AchievementResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun GoalsRemoteDataSourceImpl.getAchievements() = run {
    val dataSource = this
    suspendCoroutineUninterceptedOrReturn<Response<AchievementResponse>> { dataSource.goalsApi.getAchievement(dataSource.authProvider.authHeader(), it) }
}
