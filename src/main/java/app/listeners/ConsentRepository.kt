package app.listeners

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.consent.GenericConsentModel
import com.philips.respironics.consent.GetConsentByCountryResponse
import com.philips.respironics.consent.SetConsentResponse
import consent.ConsentHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * The patient's consents on the server (PatientConsentUseCase's three calls) through the consent
 * API that ConsentHolder keeps. A guest call (registration, before a session exists) is signed
 * with the application's guest header, every other with the session.
 */
class ConsentRepository(private val remoteSource: ConsentHolder) {

    private fun header(guest: Boolean) =
        if (guest) remoteSource.owner.guestAuthHeader() else remoteSource.owner.authHeader()

    /** GET V002/User/PatientConsent. */
    suspend fun getConsents(guest: Boolean): ApiResult<GenericConsentModel> = remoteSource.apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<GenericConsentModel>> {
            remoteSource.consentApi.getPatientConsent(header(guest), it)
        }
    }

    /** GET V004/User/GetPatientConsentsByCountry?countryCode=... */
    suspend fun getConsentsByCountry(guest: Boolean, countryCode: String): ApiResult<GetConsentByCountryResponse> = remoteSource.apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<GetConsentByCountryResponse>> {
            remoteSource.consentApi.getPatientConsentByCountry(header(guest), countryCode, it)
        }
    }

    /** POST V004/User/PatientConsent. */
    suspend fun setConsents(consent: GenericConsentModel, guest: Boolean): ApiResult<SetConsentResponse> = remoteSource.apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<SetConsentResponse>> {
            remoteSource.consentApi.setPatientConsent(header(guest), consent, it)
        }
    }
}
