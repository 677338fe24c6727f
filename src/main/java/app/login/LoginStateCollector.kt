/*
 * Translates each UiState emitted by the login flow into exactly one posted value on the
 * LoginViewModel: success and lock flags, error message resources, toast codes, or progress
 * visibility.
 */
package app.login

import app.consent.AccountCancelled
import app.consent.EmailErrorMessages
import app.consent.OtherErrorState
import app.consent.PasswordMessages
import app.consent.PasswordValidationResult
import app.consent.LoginResult
import app.consent.UiState
import com.philips.dreammapper.login.viewmodel.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        // Branches are tested in order and only the first match posts.
        when {
            value is LoginResult.LoginSuccess -> {
                viewModel.loginSuccessEvent.postValue(true)
            }
            // LoginExpired is matched by equality rather than by type.
            value == LoginResult.LoginExpired -> {
                // An expired login posts to progressVisibleSource, not to showProgressEvent.
                viewModel.progressVisibleSource.postValue(true)
            }
            value is LoginResult.LoginLocked -> {
                // A locked account posts false on the same event that success sets to true.
                viewModel.loginSuccessEvent.postValue(false)
            }
            value is AccountCancelled.Error -> {
                // The message resource id comes from the status carried by the error.
                EmailErrorMessages.getEmailMessageRes(
                    value.errorStatus
                ).also { id ->
                    viewModel.errorMessageEvent.postValue(id)
                }
            }
            value is PasswordValidationResult.PasswordFailure -> {
                PasswordMessages.getMessageResId(
                    value.errorStatus
                ).also { id ->
                    viewModel.errorMessageEvent.postValue(id)
                }
            }
            value is OtherErrorState -> {
                viewModel.toastSource.postValue(value.errorCode)
            }
            value is UiState.Idle -> {
                // Idle hides progress.
                viewModel.showProgressEvent.postValue(false)
            }
            else -> {
                // Every state not matched above shows progress.
                viewModel.showProgressEvent.postValue(true)
            }
        }
    }
}
