package app.tellara.coroutines

import app.consent.ContactInfoSuccess
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel

class ContactInfoJob(private val viewModel: ContactConsentViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.contactInfoLoader.getContactInfo()
        // Any non-success result is ignored, so the previously loaded contact info stays in place.
        if (result is ContactInfoSuccess) {
            viewModel.mutableContactInfo.value = result.data
        }
    }
}
