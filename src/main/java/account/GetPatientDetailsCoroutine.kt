/*
 * Fetches patient details under the user auth header through apiCall; a null patientDetailsApi or
 * view throws before any request is sent.
 */
package account

import com.philips.respironics.patientdetails.PatientDetailsResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun (PatientDetailsProvider).getPatientDetails() = run {
    val dataSource = this
    dataSource.apiCall<PatientDetailsResponse> {
        suspendCoroutineUninterceptedOrReturn { dataSource.patientDetailsApi!!.getPatientDetails(dataSource.view!!.authHeader(), it) }
    }
}
