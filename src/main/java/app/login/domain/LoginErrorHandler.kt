/*
 * Maps a login error string to a UiState by passing a registration handler and then a
 * password-change handler, in that order, to sessionManager.executeFirstNonSuccess.
 */
package app.login.domain

import app.consent.UiState
import app.registration.errors.PasswordChangeErrorHandler
import app.registration.errors.UserRegistrationErrorHandler

class LoginErrorHandler(val loginUseCase: LoginUseCase) : Function1<String, UiState> {
    override fun invoke(errorString: String): UiState {
        return loginUseCase.sessionManager.executeFirstNonSuccess(
            UserRegistrationErrorHandler(errorString),
            PasswordChangeErrorHandler(errorString)
        )
    }

}
