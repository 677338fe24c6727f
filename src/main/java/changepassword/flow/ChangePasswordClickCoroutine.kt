/*
 * Runs the change-password action: it reads the typed passwords and the active user name, checks
 * that the new password and its confirmation match, then sends the change request. It collects the
 * request's results and posts each one as UI state. After a successful change, it logs in again
 * and forwards the login results.
 */
package changepassword.flow

import app.consent.PasswordMessages
import app.consent.PasswordValidationResult
import app.consent.UiState
import app.consent.UsageResult
import app.consent.isConfirmed
import changepassword.changePassword
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel
import com.philips.respironics.changepassword.ChangePasswordRequest
import kotlinx.coroutines.withContext

suspend fun ChangePasswordViewModel.changePasswordClickCoroutine() {
    run {
        // Missing values become empty strings, so validation, the request and the login never
        // receive null.
        val oldPasswordLabel = sharedPreferencesHelper.getActiveUserName() ?: ""
        val oldPassword = oldPassword.value ?: ""
        val confirmPassword = confirmPassword.value ?: ""
        val newPassword = newPassword.value ?: ""
        val validationResult =
            passwordRepository.service.validateConfirmation(newPassword, confirmPassword)
        // A request is sent only for a ConfirmPasswordValidation whose status is confirmed. Any
        // other result, or an unconfirmed one, returns without posting anything.
        when (validationResult) {
            is PasswordValidationResult.ConfirmPasswordValidation ->
                if (validationResult.status.isConfirmed) {
                    // The request takes the new password first and the old one second.
                    ChangePasswordRequest(newPassword, oldPassword).let {
                        passwordRepository.changePassword(it)
                    }.collect {
                        // Each result from the change flow is handled on ioDispatcher. This is why
                        // the results are posted with postValue and not set directly.
                        withContext(ioDispatcher) {
                            // Success triggers a login with the active user name and the new
                            // password. A PasswordFailure is turned into a message resource id for
                            // the old-password field.
                            when (it) {
                                is UsageResult.SuccessResult ->
                                    userSession.login(
                                        oldPasswordLabel,
                                        newPassword,
                                    ).collect {
                                        mutableValidationResult.postValue(it)
                                    }
                                is PasswordValidationResult.PasswordFailure ->
                                    mutableOldPasswordError.postValue(PasswordMessages.getMessageResId(it.errorStatus))
                                else -> mutableValidationResult.postValue(it as UiState)
                            }
                        }
                    }
                }
            else -> {}
        }
    }
}
