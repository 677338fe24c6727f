package app.login.repository

import api.error.BaseApiManager.ApiResult
import app.login.LoginDataSourceImpl
import app.login.LoginLocalDataSourceImpl
import app.login.login
import app.login.saveDataToPreference
import com.philips.respironics.login.LoginRequestBody
import com.philips.respironics.login.LoginResponse

/**
 * Joins the login remote source (POST V002/User/Login) and the local store of the session it
 * gives (LoginUseCase calls both).
 */
class LoginRepository(
    private val loginDataSource: LoginDataSourceImpl,
    private val loginLocalDataSource: LoginLocalDataSourceImpl
) {
    suspend fun login(request: LoginRequestBody): ApiResult<LoginResponse> = loginDataSource.login(request)

    suspend fun saveDataToPreference(userName: String, sessionId: String?, sessionKey: String?) =
        loginLocalDataSource.saveDataToPreference(userName, sessionId, sessionKey)
}
