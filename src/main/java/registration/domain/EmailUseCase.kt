/*
 * Checks e-mail text locally and account availability remotely, turning each outcome into a
 * UiState. Its public fields are shared with the flow bodies in this package:
 * SendUsernameByEmailCoroutine uses emailService, UpdateContactEmailCoroutine uses contactService,
 * and all of them use errorMapper to turn API errors into states.
 */
package registration.domain

import account.RegisterRemoteDataSourceImpl
import account.verifyAccountInfo
import api.error.BaseApiManager.ApiResult
import app.analysis.CodecUtils
import app.binding.RegisterRepository as BindingProvider
import app.binding.RegisterRepositoryImpl
import app.consent.AccountCancelled
import app.consent.OtherErrorState
import app.consent.UiState
import app.consent.ValidationResult
import app.registration.errors.DeviceSnErrorHandler
import app.registration.errors.UserRegistrationErrorHandler
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoResponse
import data.DataSource as ContactProvider
import holders.ForgotUsernameRepository as DelegateProvider
import java.util.regex.Pattern

class EmailUseCase(
    val accountService: BindingProvider,
    val emailService: DelegateProvider,
    val errorMapper: CodecUtils,
    val contactService: ContactProvider,
) {
    val emailPattern =
        "^(?=.{1,254}$)[a-zA-Z0-9+._%\\-]+@[a-zA-Z0-9][a-zA-Z0-9\\-]*(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]*)+$"

    suspend fun verifyAccountAvailability(data: VerifyAccountInfoRequest): UiState {
        // Throws ClassCastException unless accountService is a RegisterRepositoryImpl whose source
        // is a RegisterRemoteDataSourceImpl.
        val svc = (accountService as RegisterRepositoryImpl).source as RegisterRemoteDataSourceImpl
        val apiResult = svc.verifyAccountInfo(data)
        return when (apiResult) {
            is ApiResult.ApiSuccess<*> -> {
                val rsp: VerifyAccountInfoResponse =
                    apiResult.data as VerifyAccountInfoResponse
                // Only an explicit true counts as available; false or a null success flag both
                // give OtherErrorState.
                if (rsp.success == true) ValidationResult.Initial.INSTANCE
                else OtherErrorState()
            }
            is ApiResult.ApiError ->
                errorMapper.resolveResponse(apiResult.errorType,
                    VerifyAccountErrorMapper()
                ) as UiState
        }
    }

    fun isSameEmail(value: String, target: String): Boolean {
        val d0 = target.trim()
        return d0 == value.trim()
    }

    fun isValidEmail(target: String): Boolean {
        return target.trim().length > 0 && Pattern.matches(emailPattern, target)
    }

    fun checkEmail(email: String): UiState {
        if (email.trim().length == 0) return AccountCancelled.Error(1)
        if (isValidEmail(email)) return AccountCancelled.Valid.INSTANCE
        return AccountCancelled.Error(2)
    }

    /**
     * Hands the error string to errorMapper.executeFirstNonSuccess with the user-registration
     * handler listed before DeviceSnErrorHandler.
     */
    private inner class VerifyAccountErrorMapper : Function1<String, Any> {
        override fun invoke(errorString: String): Any =
            errorMapper.executeFirstNonSuccess(
                UserRegistrationErrorHandler(errorString),
                DeviceSnErrorHandler(errorString)
            )
    }
}
