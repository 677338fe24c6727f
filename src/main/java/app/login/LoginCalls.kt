package app.login

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.login.LoginRequestBody
import com.philips.respironics.login.LoginResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * POST V002/User/Login. Sent before a session exists, so it is signed with the guest header.
 */
suspend fun LoginDataSourceImpl.login(request: LoginRequestBody): ApiResult<LoginResponse> {
    val dataSource = this
    return apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<LoginResponse>> {
            dataSource.loginApi.login(dataSource.dispatcher.guestAuthHeader(), request, it)
        }
    }
}

/**
 * Runs SaveDataToPreferenceCoroutine's body (active user name, session id and key) off the main
 * thread.
 */
suspend fun LoginLocalDataSourceImpl.saveDataToPreference(userName: String, sessionId: String?, sessionKey: String?) {
    val dataSource = this
    withContext(Dispatchers.IO) {
        SaveDataToPreferenceCoroutine(dataSource, userName, sessionId, sessionKey, null).invokeSuspend(Unit)
    }
}
