/*
 * Logs the active user off and, separately, deregisters the device's push token. logOff returns a
 * cold flow that emits a placeholder, then either a logged-out state or an error state resolved
 * through sessionManager, then Idle after both branches. On success it also clears the cached
 * greeting cards, contact info and patient details. deregisterFirebaseNotification is a standalone
 * suspend call that logOff does not invoke.
 */
package app.login.domain

import app.analysis.CodecUtils as ApiErrorManager
import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import analytics.AnalyticsTracker as Analytics
import app.consent.LogOutState
import app.consent.UiState
import app.compat.LogOffRepository
import app.preferences.AppPreferences as SharedPreferenceManageable
import app.pushnotification.PushNotificationRepository as PushNotificationAdapter
import com.google.firebase.messaging.FirebaseMessaging
import com.philips.respironics.logoff.LogOffRequest
import greetingcard.GreetingCardUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogOffUseCase(
    private val repository: LogOffRepository,
    val sessionManager: ApiErrorManager,
    private val sharedPreferencesHelper: SharedPreferenceManageable,
    private val adobeAnalyticsInterface: Analytics, private val logOffService: PushNotificationAdapter
) {

    /**
     * Returns true without touching the token when the stored country is "CN" or the token is not
     * up to date. Otherwise it deletes the current token, sends a new register request, and
     * returns the Boolean from updateTokenToServer.
     */
    suspend fun deregisterFirebaseNotification(): Boolean {
        if (sharedPreferencesHelper.getCountry() != "CN") {
            if (!logOffService.isTokenUpToDate()) return true
            val result: FirebaseMessaging = logOffService.getMessaging()
            logOffService.deleteToken(result)
            val requestBody = logOffService.createRegisterRequest("", false)
            return logOffService.updateTokenToServer(requestBody)
        } else {
            return true
        }
    }

    fun logOff(request: LogOffRequest): Flow<UiState> {
        // The email is written into the caller's request when logOff is called, not when the flow
        // is collected, so a later change of active user does not reach this request.
        request.email = sharedPreferencesHelper.getActiveUserName()
        return flow {
            emit(UiState.Placeholder)
            // The network call runs only when the flow is collected, and it runs again on each new
            // collection.
            val logOffResponse = repository.logOff(request)
            when (logOffResponse) {
                is ApiSuccess<*> -> {
                    adobeAnalyticsInterface.trackAction("logout_success", null)
                    // Drops the cached greeting cards of the user that logs off
                    GreetingCardUseCase.clearCache()
                    // and their contact info and patient details (the next user's profile fetches its own)
                    com.philips.respironics.contactinfo.ContactInfoResponse.clearContactInfoData()
                    com.philips.respironics.patientdetails.PatientDetailsResponse.clearPatientDetailsData()
                    emit(LogOutState.LoggedOut)
                }

                is ApiError -> {
                    val errorTypeString = logOffResponse.errorType.errorCode
                    adobeAnalyticsInterface.trackError(
                        "logout_failure",
                        errorTypeString,
                        logOffResponse.errorType.errorMessage,
                        ""
                    )
                    // LogOffCompletionHandler ignores the error string, so any error routed to it
                    // yields whatever executeFirstNonSuccess returns with no handlers. The
                    // resolved value is cast to UiState.
                    emit(sessionManager.resolveResponse(logOffResponse.errorType, LogOffCompletionHandler(this@LogOffUseCase)) as UiState)
                }
            }
            // Emitted after both branches, so collectors see Placeholder, then the outcome, then
            // Idle.
            emit(UiState.Idle)
        }
    }
}
