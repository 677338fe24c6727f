/*
 * Logs a user in and reports progress as a flow of UI states: Placeholder, then Idle, then one
 * outcome. A successful call is mapped by handleLoginResponse, which persists the session key only
 * for a successful, unexpired, unlocked response, and a contact info fetch follows. API errors are
 * resolved through sessionManager with a LoginErrorHandler built on this use case.
 */
package app.login.domain

import app.analysis.CodecUtils as ApiErrorManager
import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.consent.LoginResult.LoginExpired
import app.consent.LoginResult.LoginLocked
import app.consent.LoginResult.LoginSuccess
import app.consent.OtherErrorState
import app.consent.UiState
import app.login.repository.LoginRepository
import com.philips.respironics.login.LoginRequestBody
import com.philips.respironics.login.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase(
    private val loginRepository: LoginRepository,
    private val patientContactInfoUseCase: PatientContactInfoUseCase,
    val sessionManager: ApiErrorManager
) {

    /**
     * The flags are checked in order. A response that is both expired and locked gives
     * LoginExpired, and one that is locked but marked successful gives LoginLocked.
     */
    private suspend fun handleLoginResponse(
        loginResponse: LoginResponse, email: String, password: String
    ): UiState {
        if (loginResponse.isExpired) return LoginExpired
        if (loginResponse.isLocked) return LoginLocked
        if (!loginResponse.successful) return OtherErrorState()

        val sessionKeyId = loginResponse.sessionKeyId
        val sessionKey = loginResponse.sessionKey
        loginRepository.saveDataToPreference(email, sessionKeyId, sessionKey)
        return LoginSuccess
    }

    fun login(email: String, password: String): Flow<UiState> = flow {
        emit(UiState.Placeholder)
        val loginRequest = LoginRequestBody(email, password)
        when (val loginResponse = loginRepository.login(loginRequest)) {
            is ApiSuccess<*> -> {
                // Unlike logOff, Idle is emitted before the outcome here, so collectors clear
                // loading first and then see the result.
                emit(UiState.Idle)
                emit(handleLoginResponse(loginResponse.data as LoginResponse, email, password))
                // Runs after the outcome is emitted, whatever that outcome is, including expired
                // or locked.
                patientContactInfoUseCase.getContactInfo()
            }

            is ApiError -> {
                emit(UiState.Idle)
                emit(sessionManager.resolveResponse(loginResponse.errorType, LoginErrorHandler(this@LoginUseCase)) as UiState)
            }
        }
    }
}
