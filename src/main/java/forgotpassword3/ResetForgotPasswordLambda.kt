package forgotpassword3

import app.consent.PasswordValidationResult
import app.consent.PasswordValidationStatus
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.respironics.forgotpassword.ResetPasswordRequest
import forgetpassword.ResetPasswordContinuation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ResetForgotPasswordLambda(private val viewModel: ForgotPasswordViewModel) {

    suspend operator fun invoke() {
        // The reset request is sent only when validation returns a confirm-password result with a
        // valid status; otherwise this call does nothing.
        with(viewModel.serviceBundle) {
            if (settings.validatePasswords(
                    viewModel.forgotPasswordUser().password.value ?: "",
                    viewModel.forgotPasswordUser().confirmPassword.value ?: ""
                ).let { validation ->
                    validation is PasswordValidationResult.ConfirmPasswordValidation && PasswordValidationStatus.isValid(
                        validation.status
                    )
                }
            ) {
                // The confirm password, already checked against the password, is the value sent,
                // and each resulting UI state is handled on collectContext.
                flow(
                    ResetPasswordContinuation(
                        secondaryLink,
                        ResetPasswordRequest(
                            viewModel.forgotPasswordUser().confirmPassword.value ?: "",
                            viewModel.forgotPasswordUser().email.value ?: ""
                        )
                    )
                )
                    .collect { uiState -> withContext(viewModel.collectContext) { ResetPasswordCoroutine(viewModel, uiState)() } }
            }
        }
    }
}
