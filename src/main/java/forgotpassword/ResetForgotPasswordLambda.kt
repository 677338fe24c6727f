/*
 * Resets a forgotten password. The entered password and confirmation go to
 * passwordUseCase.validateConfirmation, and only a ConfirmPasswordValidation with status 1 leads
 * to a resetPassword call on the secondary link. Each UI state that call emits is passed to
 * ResetPasswordCoroutine on the view model's collect context. For any other validation result,
 * nothing is sent or emitted here.
 */
package forgotpassword

import app.consent.PasswordValidationResult
import app.consent.UiState
import kotlinx.coroutines.CoroutineScope
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.respironics.forgotpassword.ResetPasswordRequest
import forgetpassword.resetPassword
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ResetForgotPasswordLambda(private val viewModel: ForgotPasswordViewModel) {

    suspend operator fun invoke() {
        with(viewModel.serviceBundle) {
            if (passwordUseCase.validateConfirmation(
                    viewModel.forgotPasswordUser().password.get() ?: "",
                    viewModel.forgotPasswordUser().confirmPassword.get() ?: ""
                ).let { validation ->
                    validation is PasswordValidationResult.ConfirmPasswordValidation && validation.status == 1
                }
            ) {
                // The request is built from the confirmation field rather than the password field,
                // together with the email, and null fields become empty strings.
                secondaryLink.resetPassword(
                    (
                        ResetPasswordRequest(
                            viewModel.forgotPasswordUser().confirmPassword.get() ?: "",
                            viewModel.forgotPasswordUser().email.get() ?: ""
                        )
                    )
                )
                    .collect { uiState -> withContext(viewModel.collectContext) { ResetPasswordCoroutine(viewModel, uiState as UiState, null).invokeSuspend(Unit) } }
            }
        }
    }
}

/** The block ForgotPasswordViewModel.resetForgotPassword launches. */
fun resetForgotPassword(viewModel: ForgotPasswordViewModel): suspend CoroutineScope.() -> Unit = { ResetForgotPasswordLambda(viewModel)() }
