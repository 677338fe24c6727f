package app.consent.viewmodel

import app.consent2.ConsentListModel
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel
import kotlinx.coroutines.withContext

suspend fun ConsentViewModel.onButtonClick() {
    // These three tags are always appended, checked only when isKorea() is true.
    consents.addAll(
        listOf("DataResidency", "GenPrivacyNotice", "SensInfoNotice").map { consentTag ->
            ConsentListModel("", "", "", consentTag, "", consentStore.isKorea())
        }
    )
    // This runs before the request is built, so the request includes the required consents.
    consentStore.addRequiredConsents(consents)
    val patientConsentRequest = consentStore.toConsentModel(consents)
    val setPatientConsents = consentStore.setPatientConsent(patientConsentRequest)
    setPatientConsents.collect {
        withContext(defaultDispatcher) {
            ConsentButtonCoroutine(it, this@onButtonClick, null).invokeSuspend(Unit)
        }
    }
}
