package forgotpassword3

import app.consent.AccountCancelled
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.respironics.forgotpassword.OTPbyEmailRequest
import forgetpassword.GetOtpByEmailContinuation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class GetOtpByEmailLambda(private val viewModel: ForgotPasswordViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // A missing email is sent as an empty string instead of stopping the request.
        val email = viewModel.forgotPasswordUser().email.value ?: ""
        withContext(viewModel.dispatcher) {
            val request = OTPbyEmailRequest(email)
            (viewModel.serviceBundle.emailValidator.lookupUser(request.username).let { check ->
                if (check == AccountCancelled.Success) {
                    // Only a Success lookup starts the OTP request; any other lookup result
                    // becomes the sole UI state collected.
                    flow(GetOtpByEmailContinuation(viewModel.serviceBundle.clientLink, request))
                } else {
                    flowOf(check)
                }
            }).collect { uiState -> withContext(viewModel.collectContext) { GetOtpByEmailCoroutine(viewModel, uiState)() } }
        }
    }
}
