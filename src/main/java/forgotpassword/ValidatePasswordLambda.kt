/*
 * Sets the forgot-password user's password, then collects the password use case's all-conditions
 * validation flow and copies each emitted state into viewModel.uiState; validatePassword wraps
 * this as a launchable coroutine block.
 */
package forgotpassword

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import kotlinx.coroutines.CoroutineScope

class ValidatePasswordLambda(private val viewModel: ForgotPasswordViewModel, private val password: String) {

    suspend operator fun invoke() {
        // Stored before observing, so the validation flow reads the new password.
        viewModel.forgotPasswordUser().password.set(password)
        with(viewModel.serviceBundle) {
            // Each emission overwrites uiState, so it ends holding the last state the flow emits.
            passwordUseCase.validatePasswordAllConditionSatisfied(viewModel.forgotPasswordUser()).collect { uiState ->
                viewModel.uiState.value = uiState
            }
        }
    }
}

/** The block ForgotPasswordViewModel.validatePassword launches. */
fun validatePassword(viewModel: ForgotPasswordViewModel, password: String): suspend CoroutineScope.() -> Unit = { ValidatePasswordLambda(viewModel, password)() }
