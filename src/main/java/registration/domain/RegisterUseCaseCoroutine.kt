/*
 * Builds a create-account request from the registration form, sends it through the remote data
 * source behind the validator's repository, and emits states to the collector in a fixed order.
 * Placeholder comes before any work, Idle after the call returns whatever its outcome, then at
 * most one final state. A success body whose flag is false becomes OtherErrorState, and an API
 * error is turned into a state by the validator's remote config using the two error handlers.
 */
package registration.domain

import account.RegisterRemoteDataSourceImpl
import account.createAccount
import api.error.BaseApiManager.ApiResult
import app.binding.RegisterRepositoryImpl
import app.consent.OtherErrorState
import app.consent.UiState
import app.consent.ValidationResult
import app.registration.errors.DeviceSnErrorHandler
import app.registration.errors.UserRegistrationErrorHandler
import app.registration.model.RegistrationFormModel
import com.philips.respironics.createAccount.CreateAccountRequest
import com.philips.respironics.createAccount.CreateAccountResponse
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that creates the account the registration form describes (POST V004/User/CreateAccount
 * through the registration repository): Placeholder, Idle, then Reset when the server created it
 * (CreateAccountCoroutine then signs the new account in), or the mapped error.
 */
class RegisterUseCaseCoroutine(
    private val validator: RegistrationValidator,
    private val info: RegistrationFormModel,
) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState>) {
        // Emitted before the request is built, so the collector shows loading even while the form
        // is being read.
        collector.emit(UiState.Placeholder)
        // The serial number is uppercased, e.g. "ab12x" is sent as "AB12X"; a null serial stays
        // null. The time zone id is the device's default zone.
        val request = CreateAccountRequest(
            countrySapCode = info.countryCode,
            deviceSerialNumber = info.dsnNumber.get()?.uppercase(),
            firstName = info.firstName.get(),
            lastName = info.lastName.get(),
            password = info.password.get(),
            timeZoneOffSet = info.getTimezoneOffsetHours(),
            username = info.email.get(),
            phone = info.phone.get(),
            timeZoneID = TimeZone.getDefault().id,
        )
        // Both casts require these concrete implementations; any other repository or source throws
        // ClassCastException here.
        val remote = (validator.repository as RegisterRepositoryImpl).source as RegisterRemoteDataSourceImpl
        val result = remote.createAccount(request)
        // Sent before the result is examined, so loading ends on success and on error alike.
        collector.emit(UiState.Idle)
        // A result that is neither ApiSuccess nor ApiError emits nothing after Idle.
        when (result) {
            is ApiResult.ApiSuccess<*> ->
                collector.emit(if ((result.data as CreateAccountResponse).success) ValidationResult.Reset.INSTANCE else OtherErrorState())
            is ApiResult.ApiError ->
                collector.emit(validator.remoteConfig.resolveResponse(result.errorType) {
                    // Both handlers get the same argument cast to String?; the user-registration
                    // handler is passed before the device-serial handler.
                    validator.remoteConfig.executeFirstNonSuccess(UserRegistrationErrorHandler(it as String?), DeviceSnErrorHandler(it as String?))
                } as UiState)
        }
    }
}
