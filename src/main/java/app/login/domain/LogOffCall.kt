/*
 * Suspending log-off call on LogOffRepository, sent through the held remote source and wrapped by
 * its apiCall.
 */
package app.login.domain

import api.error.BaseApiManager.ApiResult
import app.compat.LogOffRepository
import app.login.LogOffDataSourceImpl
import com.philips.respironics.logoff.LogOffRequest
import com.philips.respironics.logoff.LogOffResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** POST V002/User/LogOff through the held remote source, signed with the session header. */
suspend fun LogOffRepository.logOff(request: LogOffRequest): ApiResult<LogOffResponse> {
    // Throws ClassCastException if the held source is another LogOffDataSource implementation.
    val source = logOffDataSource as LogOffDataSourceImpl
    return source.apiCall {
        // The API takes the continuation as its last argument.
        suspendCoroutineUninterceptedOrReturn { source.logOffApi.logOffApi(source.dispatcher.authHeader(), request, it) }
    }
}
