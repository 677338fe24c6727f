/*
 * Wraps the consent repository calls in cold flows that each emit the same UiState sequence:
 * Placeholder, then a success or resolved error state, then Idle. Reading or saving the patient's
 * own consents also passes the analytics-cookie consent to the preferences and the analytics
 * tracker through syncAnalyticsConsent, so tracking follows the stored choice. Failures are
 * reported to the tracker under a per-call event name and then mapped into a UiState by the error
 * handler. Smaller helpers turn UI consent rows into a request model and append the EULA and
 * Privacy rows.
 */
package app.consent.domain

import analytics.AnalyticsTracker
import api.error.BaseApiManager.ApiResult
import app.analysis.CodecUtils
import app.consent.ConsentApiResult
import app.consent.OtherErrorState
import app.consent.UiState
import app.consent.ConsentListModel
import app.listeners.ConsentRepository
import app.preferences.AppPreferences
import com.philips.respironics.consent.GenericConsentModel
import com.philips.respironics.consent.PatientConsent
import com.philips.respironics.consent.GetConsentByCountryResponse
import com.philips.respironics.consent.SetConsentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PatientConsentUseCase(
    private val consentRepository: ConsentRepository,
    private val errorHandler: CodecUtils,
    val sharedPreferencesHelper: AppPreferences,
    private val adobeAnalyticsInterface: AnalyticsTracker,
) {

    private val consentModel by lazy { GenericConsentModel() }

    /** The consent rows of the registration and consent screens by category key (ConsentViewModel.addConsent). */
    @JvmField
    val consentMap = lazy { HashMap<Int, ConsentListModel>() }

    /**
     * Appends one PatientConsent per row to the request's patientConsents and returns that same
     * request. Two rows tagged "EULA" (checked) and "Privacy" (unchecked) give two entries with
     * true and false. An empty list returns the request unchanged. Passing an existing request
     * adds to its list without removing entries already there.
     */
    fun toConsentModel(
        list: List<ConsentListModel>,
        request: GenericConsentModel = GenericConsentModel(),
    ): GenericConsentModel {
        for (consentRecord in list) {
            val patientConsentRecord =
                PatientConsent(consentRecord.tag, consentRecord.checked)
            request.patientConsents.add(patientConsentRecord)
        }

        return request
    }

    /**
     * Declared as a getter, so each access builds a new flow, and each collection sends a new
     * request.
     */
    val getPatientConsent: Flow<UiState>
        get() = flow {
            emit(UiState.Placeholder)
            when (val result = consentRepository.getConsents(false)) {
                is ApiResult.ApiSuccess<*> -> {
                    val consents = (result.data as GenericConsentModel).patientConsents
                    // Syncing runs before the success emission, so the stored privacy status is
                    // already updated when a collector receives the result.
                    syncAnalyticsConsent(consents)
                    emit(ConsentApiResult.ConsentApiSuccess(consents))
                }

                is ApiResult.ApiError -> {
                    adobeAnalyticsInterface.trackError(
                        "get_consent_failure",
                        result.errorType.errorCode,
                        result.errorType.errorMessage,
                        ""
                    )
                    // The fallback lambda supplies ConsentApiResult.IDLE, and the resolved value
                    // is cast to UiState, so resolveResponse must return a UiState.
                    emit(errorHandler.resolveResponse(result.errorType) { ConsentApiResult.IDLE } as UiState)
                }

                else -> {}
            }
            // Idle is emitted after every branch, including ApiResult kinds that fall to the empty
            // else and emit nothing else.
            emit(UiState.Idle)
        }

    fun getPatientConsentByCountry(countryCode: String): Flow<UiState> =

        flow {
            emit(UiState.Placeholder)
            when (val result = consentRepository.getConsentsByCountry(false, countryCode)){
                is ApiResult.ApiSuccess<*> -> {
                    val consents = (result.data as GetConsentByCountryResponse).patientConsentTypesList
                    // A null types list sends the code to the issue codes in the same response.
                    if (consents != null) {
                        emit(ConsentApiResult.ConsentApiSuccess(consents))
                    } else {
                        val issuesList = (result.data as GetConsentByCountryResponse).issuesList
                        if (issuesList != null) {
                            // Only the first issue code is read. Codes 0 and 1 both emit
                            // OtherErrorState, and any other code emits nothing before the closing
                            // Idle.
                            when (issuesList[0]) {
                                0 -> emit(
                                    OtherErrorState(),
                                )
                                1 -> emit(
                                    OtherErrorState(),
                                )
                            }
                        }
                    }
                }
                is ApiResult.ApiError -> {
                    adobeAnalyticsInterface.trackError(
                        "rg_consent_list_by_country_failure",
                        result.errorType.errorCode,
                        result.errorType.errorMessage,
                        ""
                    )
                    emit(errorHandler.resolveResponse(result.errorType) { ConsentApiResult.IDLE } as UiState)

                }

                else -> {}
            }
            emit(UiState.Idle)
        }

    /**
     * Matches setPatientConsent except that the analytics privacy status is not synced after a
     * successful save.
     */
    fun setIndividualConsent(consent: GenericConsentModel): Flow<UiState> =

        flow {
            emit(UiState.Placeholder)
            when (val result = consentRepository.setConsents(consent, false)){
                is ApiResult.ApiSuccess<*> -> {
                    adobeAnalyticsInterface.trackAction("consents_update_success", null)
                    emit(ConsentApiResult.ConsentApiSuccess((result.data as SetConsentResponse).success))
                }
                is ApiResult.ApiError -> {
                    adobeAnalyticsInterface.trackError(
                        "consents_update_failure",
                        result.errorType.errorCode,
                        result.errorType.errorMessage,
                        ""
                    )
                    emit(
                        errorHandler.resolveResponse(
                            result.errorType
                        ) { ConsentApiResult.IDLE } as UiState
                    )
                }
                else -> {}
            }
            emit(UiState.Idle)
        }

    fun setPatientConsent(consent: GenericConsentModel): Flow<UiState> =
        flow {
            emit(UiState.Placeholder)
            when (val result = consentRepository.setConsents(consent, false)) {
                is ApiResult.ApiSuccess<*> -> {
                    adobeAnalyticsInterface.trackAction("consents_update_success", null)
                    // Syncs from the submitted request because the response only carries a success
                    // flag.
                    syncAnalyticsConsent(consent.patientConsents)
                    emit(ConsentApiResult.ConsentApiSuccess((result.data as SetConsentResponse).success))
                }
                is ApiResult.ApiError -> {
                    adobeAnalyticsInterface.trackError(
                        "consents_update_failure",
                        result.errorType.errorCode,
                        result.errorType.errorMessage,
                        ""
                    )
                    emit(
                        errorHandler.resolveResponse(
                            result.errorType
                        ) { ConsentApiResult.IDLE } as UiState
                    )
                }

                else -> {}
            }
            emit(UiState.Idle)
        }



    /**
     * Each entry whose type contains "CookiesAnalytics" writes both the preference and the tracker
     * status, so with several matches the last one decides. A list with no match changes nothing.
     */
    fun syncAnalyticsConsent(consentedList: ArrayList<PatientConsent>) {
        for (patientConsent in consentedList) {
            if (patientConsent.consentType.contains("CookiesAnalytics")) {
                sharedPreferencesHelper.putValue(
                    "adobe_privacy_status",
                    patientConsent.isConsented
                )
                adobeAnalyticsInterface.setPrivacyStatus(patientConsent.isConsented)
            }
        }
    }

    /**
     * Adds one row per required tag with true as the last argument. It does not check whether the
     * list already holds those tags.
     */
    fun addRequiredConsents(consentList: ArrayList<ConsentListModel>) {
        val requiredTags = listOf("EULA", "Privacy")
        for (tag in requiredTags) {
            val requiredConsent = ConsentListModel(
                "", "", "", tag, "", true
            )
            consentList.add(requiredConsent)
        }
    }

    /**
     * Exact, case-sensitive comparison of the stored country with "KR".
     */
    fun isKorea(): Boolean =
        sharedPreferencesHelper.getCountry() == "KR"
}
