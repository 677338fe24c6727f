/*
 * Applies a consent result to the view model. On success it rebuilds sessionItems from the
 * required consents, marks each item from the matching server consent, and builds a reconsent
 * message when EULA or Privacy is not accepted. Placeholder and Idle are ignored, and any other
 * state posts an error.
 */
package dashboard.coroutines

import app.consent.ConsentApiResult
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import com.philips.respironics.consent.PatientConsent
import com.philips.sleepmapper.root.R

internal suspend fun DashBoardContainerViewModel.updatePatientConsent(consentResult: UiState) {
    when (consentResult) {
        is ConsentApiResult.ConsentApiSuccess<*> -> {
            val consentList = consentResult.consentResponse
            // Only an ArrayList response is handled. Any other response leaves sessionItems and
            // the message untouched.
            if (consentList is ArrayList<*>) {
                sessionItems.clear()
                configProvider.addRequiredConsents(sessionItems)

                // An item with no matching consentType keeps the checked value that
                // addRequiredConsents gave it. find takes the first match.
                sessionItems.forEach { model ->
                    val matchingConsent = consentList.find {
                        (it as PatientConsent).consentType == model.tag
                    }
                    if (matchingConsent != null) {
                        model.checked = (matchingConsent as PatientConsent).isConsented
                    }
                }

                // Ask again for every policy that has not been accepted
                var message = ""
                val hasEula = sessionItems.any { it.tag == "EULA" && it.checked }
                val hasPrivacy = sessionItems.any {
                    it.tag == "Privacy" && it.checked
                }

                // Example: when EULA is checked and Privacy is not, the message is the reconsent
                // alert, two newlines, then the privacy text and one newline.
                if (!hasEula || !hasPrivacy) {
                    message += application.getString(R.string.ALERT_MESSAGE_RECONSENT) + "\n\n"
                    when {
                        !hasEula && !hasPrivacy -> {
                            message += application.getString(R.string.CONSENTS_PRIVACY) + "\n\n" +
                                application.getString(R.string.CONSENTS_EULA)
                        }
                        !hasPrivacy -> {
                            message += application.getString(R.string.CONSENTS_PRIVACY) + "\n"
                        }
                        !hasEula -> {
                            message += application.getString(R.string.CONSENTS_EULA) + "\n"
                        }
                    }
                }

                // message is empty only when both policies are accepted, so mutableErrorMessage is
                // left unchanged in that case.
                if (message.isNotEmpty()) {
                    mutableErrorMessage.value = message
                }
            }
        }

        UiState.Placeholder -> Unit
        UiState.Idle -> Unit
        else -> {
            // OtherErrorState carries its own error code; every other state falls back to the
            // generic server error.
            if (consentResult is OtherErrorState) {
                postError(consentResult.errorCode, true)
            } else {
                postError(R.string.GENERIC_SERVER_ERROR, true)
            }
        }
    }
}

/**
 * Throws ClassCastException unless the view model is an AndroidViewModel.
 */
private val DashBoardContainerViewModel.application: android.app.Application get() = (this as androidx.lifecycle.AndroidViewModel).getApplication()
