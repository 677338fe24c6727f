package forgotpassword3

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel

class ValidatePasswordLambda(private val viewModel: ForgotPasswordViewModel, private val password: String) {

    suspend operator fun invoke() {
        // Stored before observing, so the validation flow reads the new password.
        viewModel.forgotPasswordUser().password.value = password
        with(viewModel.serviceBundle) {
            settings.observeValidation(viewModel.forgotPasswordUser()).collect { uiState ->
                viewModel.uiState.value = uiState
            }
        }
    }
}
