package app.login.domain

import app.consent.UiState

class LogOffCompletionHandler(val logOffUseCase: LogOffUseCase) :
    Function1<String, UiState> {
    /**
     * The error string is ignored; any invocation clears the session.
     */
    override fun invoke(p1: String): UiState {
        return logOffUseCase.sessionManager.clearSession()
    }

}
