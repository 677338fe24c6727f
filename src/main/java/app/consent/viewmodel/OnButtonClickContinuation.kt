package app.consent.viewmodel

import app.consent.ConsentListModel
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel
import kotlinx.coroutines.withContext

suspend fun ConsentViewModel.onButtonClick() {
    // These three tags are appended when not already present, checked only when isKorea() is true.
    consents.addAll(
        listOf("DataResidency", "GenPrivacyNotice", "SensInfoNotice").map { consentTag ->
            ConsentListModel("", "", "", consentTag, "", consentStore.isKorea())
        }.filterNot { it in consents }
    )
    // This runs before the request is built, so the request includes the required consents,
    // each once also when the button is tapped again.
    val requiredConsents = ArrayList<ConsentListModel>()
    consentStore.addRequiredConsents(requiredConsents)
    consents.addAll(requiredConsents.filterNot { it in consents })
    val patientConsentRequest = consentStore.toConsentModel(consents)
    val setPatientConsents = consentStore.setPatientConsent(patientConsentRequest)
    setPatientConsents.collect {
        withContext(defaultDispatcher) {
            ConsentButtonCoroutine(it, this@onButtonClick, null).invokeSuspend(Unit)
        }
    }
}
