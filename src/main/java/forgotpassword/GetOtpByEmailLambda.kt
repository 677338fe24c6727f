/*
 * Requests a one-time password by email for the forgot-password flow. It sets the view model's
 * loading flag and checks the entered email on the view model's dispatcher. Only when the check
 * returns AccountCancelled.Success does it ask the client link for the OTP. Each UI state from
 * either source is handed to GetOtpByEmailCoroutine on the view model's collect context.
 */
package forgotpassword

import app.consent.AccountCancelled
import app.consent.UiState
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.respironics.forgotpassword.OTPbyEmailRequest
import forgetpassword.getOTPbyEmail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class GetOtpByEmailLambda(private val viewModel: ForgotPasswordViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // A null email becomes the empty string, which is still checked and can still be sent.
        val email = viewModel.forgotPasswordUser().email.get() ?: ""
        withContext(viewModel.dispatcher) {
            val request = OTPbyEmailRequest(email)
            (viewModel.serviceBundle.emailUseCase.checkEmail(request.username).let { check ->
                if (check == AccountCancelled.Success) {
                    viewModel.serviceBundle.clientLink.getOTPbyEmail(request)
                } else {
                    flowOf(check)
                }
            }).collect { uiState -> withContext(viewModel.collectContext) { GetOtpByEmailCoroutine(viewModel, uiState as UiState, null).invokeSuspend(Unit) } }
        }
    }
}

/** The block ForgotPasswordViewModel.getOTPByEmail launches. */
fun getOtpByEmail(viewModel: ForgotPasswordViewModel): suspend CoroutineScope.() -> Unit = { GetOtpByEmailLambda(viewModel)() }
