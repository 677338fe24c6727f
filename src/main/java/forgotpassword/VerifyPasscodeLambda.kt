/*
 * Checks the passcode the user entered: reads email and passcode from the view model's form state,
 * builds the verify request, runs the verification inside a flow builder and hands each UI state
 * it emits to VerifyPasscodeCoroutine. The flow is cold, so nothing is sent until collect starts
 * it; verifyPasscode wraps the whole step as a coroutine block.
 */
package forgotpassword

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.respironics.forgotpassword.VerifyPasscodeRequest
import forgetpassword.VerifyPasscodeSuspend
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import app.consent.UiState
import kotlinx.coroutines.withContext

class VerifyPasscodeLambda(private val viewModel: ForgotPasswordViewModel) {
    suspend operator fun invoke() {
        // Null fields become empty strings, so a request is still built.
        val email = viewModel.getFormState().email.get() ?: ""
        val passcode = viewModel.getFormState().passcode.get() ?: ""
        val service = viewModel.serviceBundle.tertiaryLink

        // The request takes the code first, then the user name.
        val request = VerifyPasscodeRequest(passcode, email)

        flow { with(VerifyPasscodeSuspend(service, request)) { verifyPasscode() } }.collect { uiState ->
            // Handle the outcome on the view model's dispatcher
            withContext(viewModel.dispatcher) {
                VerifyPasscodeCoroutine(viewModel, uiState as UiState, null).invokeSuspend(Unit)
            }
        }
    }
}

/** The block ForgotPasswordViewModel.verifyPasscode launches. */
fun verifyPasscode(viewModel: ForgotPasswordViewModel): suspend CoroutineScope.() -> Unit = { VerifyPasscodeLambda(viewModel)() }
