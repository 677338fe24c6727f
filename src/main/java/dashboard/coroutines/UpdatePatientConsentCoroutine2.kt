/*
 * Marks the EULA and Privacy entries as checked, turns the list into a consent payload and sends
 * it through setPatientConsent.
 */
package dashboard.coroutines

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import app.consent.ConsentListModel

internal suspend fun DashBoardContainerViewModel.updatePatientConsentCoroutine2(consentList: List<ConsentListModel>) {
    // Entries are changed in place, so the caller's list also sees the new checked flags. A
    // missing tag is skipped.
    consentList.find { it.tag == "EULA" }?.let { it.checked = true }
    consentList.find { it.tag == "Privacy" }?.let { it.checked = true }

    val config = configProvider
    val payload = config.toConsentModel(consentList)
    // Every UiState emitted by setPatientConsent goes to UpdatePatientConsentCollector.
    config.setPatientConsent(
        payload
    ).collect(
        UpdatePatientConsentCollector(
            viewModel = this@updatePatientConsentCoroutine2
        )
    )
}
