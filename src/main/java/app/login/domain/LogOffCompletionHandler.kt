package app.login.domain

import app.consent.UiState

class LogOffCompletionHandler(val logOffUseCase: LogOffUseCase) :
    Function1<String, UiState> {
    /**
     * The error string is ignored; any invocation gives the generic error (1002).
     */
    override fun invoke(p1: String): UiState {
        return logOffUseCase.sessionManager.executeFirstNonSuccess()
    }

}
