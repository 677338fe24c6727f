/*
 * Supplies the patient's contact info and details. Each lookup prefers the static OBJECT held on
 * its response type and falls back to a repository call. A fetched value is returned but not
 * stored in OBJECT here, so each call refetches until something else sets it.
 */
package app.login.domain

import app.consent.ContactInfoSuccess
import app.consent.PatientDetailsResult.PatientDetailsSuccess
import app.data.repository.ContactInformationRepository as ContactInfoRepository
import app.binding.PatientDetailsRepository
import com.philips.respironics.contactinfo.ContactInfoResponse
import com.philips.respironics.patientdetails.PatientDetailsResponse

class PatientContactInfoUseCase(
    private val contactInfoRepository: ContactInfoRepository,
    private var patientDetailsRepository: PatientDetailsRepository
) {

    suspend fun getContactInfo(): ContactInfoResponse? {
        val cached = ContactInfoResponse.OBJECT
        if (cached != null) {
            return cached
        }
        val contactInfo = contactInfoRepository.getContactInfo()
        // Any repository result other than ContactInfoSuccess becomes null.
        return (contactInfo as? ContactInfoSuccess)?.data
    }


    suspend fun getPatientDetails(): PatientDetailsResponse? {
        val cached = PatientDetailsResponse.OBJECT
        if (cached != null) {
            return cached
        }
        val options = patientDetailsRepository.getPatientDetails()
        // Results other than PatientDetailsSuccess become null.
        return (options as? PatientDetailsSuccess)?.value
    }
}
