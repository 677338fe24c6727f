package app.goals.remote

import com.philips.respironics.goals.model.GoalsUpdateRequestModel

/**
 * Sends the request with authHeader(), the same header as getGoals.
 */
suspend fun GoalsRemoteDataSourceImpl.setGoals(request: GoalsUpdateRequestModel) = run {
    val dataSource = this
    dataSource.goalsApi.setGoals(
        dataSource.authProvider.authHeader(),
        request
    )
}
