/*
 * Sends a request to change the password expiration setting and reports progress as UiState values
 * to the collector. Placeholder is emitted first, the outcome next, and Idle last on every path
 * that does not throw.
 */
package app.passwordexpiration

import app.consent.EmptyState
import app.consent.SetPasswordExpirationStatus
import app.consent.UiState
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest
import com.philips.respironics.passwordexpiration.SetPasswordExpirationResponse
import kotlinx.coroutines.flow.FlowCollector

class SetPasswordExpirationCoroutine(
    private val useCase: PasswordExpirationUseCase,
    private val request: SetPasswordExpirationRequest
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState>) {
        flowCollector.emit(UiState.Placeholder)
        val model = (useCase.repository as PasswordExpirationRepoImpl).setPasswordExpiry(request)
        // A response of another type emits nothing between Placeholder and Idle, and with neither
        // a response nor an error only those two are emitted.
        if (model.response != null) {
            if (model.response is SetPasswordExpirationResponse) {
                val response = model.response as SetPasswordExpirationResponse
                // update user preferences
                useCase.preferences.putValue(
                    "_isPasswordExpiryEnabled",
                    response.response && request.passwordExpirationDuration > 0
                )
                // The emitted status carries the server's flag, while the stored preference also
                // needs a positive requested duration.
                flowCollector.emit(SetPasswordExpirationStatus(response.response))
            }
        } else if (model.error != null) {
            flowCollector.emit(EmptyState.INSTANCE)
        }
        flowCollector.emit(UiState.Idle)
    }
}
