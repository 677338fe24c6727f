/*
 * Fetches the patient's details from the remote source on that source's own coroutine context and
 * turns the ApiResult into a UiState. An error is sent to analytics and mapped by the error
 * mapper. A success is stored in the shared PatientDetailsResponse.OBJECT, sets the debug flag and
 * is wrapped in a success result.
 */
package app.binding

import account.getPatientDetails
import account.PatientDetailsProvider
import account.RegistrationContract
import analytics.AnalyticsTracker
import api.error.BaseApiManager.ApiResult
import app.analysis.CodecUtils
import app.config.isDebugEnabled
import app.consent.PatientDetailsResult
import app.consent.UiState
import app.startup.StartupException
import com.philips.respironics.patientdetails.PatientDetailsResponse
import kotlinx.coroutines.withContext

internal class PatientDetailsRepositoryImpl(
    private val remoteDataSource: RegistrationContract,
    private val errorMapper: CodecUtils,
    private val adobeAnalyticsInterface: AnalyticsTracker
) :
    PatientDetailsRepository {
    override suspend fun getPatientDetails(): UiState {
        // The cast throws ClassCastException unless the injected contract also implements
        // PatientDetailsProvider.
        val patientDetailsProvider = remoteDataSource as PatientDetailsProvider
        when (val result =
            withContext(
                patientDetailsProvider.component
            ) {
                patientDetailsProvider.getPatientDetails()
            }) {
            is ApiResult.ApiError -> {
                // The fourth argument to trackError is always empty for this event.
                adobeAnalyticsInterface.trackError(
                    "fetch_patient_info_failure",
                    result.errorType.errorCode,
                    result.errorType.errorMessage,
                    ""
                )
                // A keyed error (code 2) leaves the screen idle (PatientDetailsResult.Idle is hidden from
                // Kotlin by UiState's own Idle, so the shared one stands in).
                return errorMapper.resolveResponse(result.errorType) { UiState.Idle } as UiState
            }
            is ApiResult.ApiSuccess<*> -> {
                val data = result.data as PatientDetailsResponse
                // This overwrites any response stored by an earlier call.
                PatientDetailsResponse.OBJECT = data
                // Set only for a linked profile that has an EA link type
                isDebugEnabled =
                    data.linkedProfile == 1 && data.eALinkType != 0
                return PatientDetailsResult.PatientDetailsSuccess(data)
            }
        }
        // This line is reached only when the result matches neither branch, because both branches
        // return.
        throw StartupException()
    }

}
