/*
 * Implements the patient summary API by asking ApiClient.INSTANCE.create for a PatientSummaryApi
 * on every call, then forwarding the auth header, identifier, number, flag and continuation to it
 * and returning its result unchanged.
 */
package app.patientsummary;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.patientsummary.PatientSummaryApi;
import com.philips.respironics.patientsummary.PatientSummaryResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class PatientSummaryService implements PatientSummaryApi {
    @Override
    public Object getPatientSummary(IAuthHeader iAuthHeader, String identifier, int number, boolean flag, Continuation<? super Response<PatientSummaryResponse>> continuation) {
        return ((PatientSummaryApi) ApiClient.INSTANCE.create(PatientSummaryApi.class)).getPatientSummary(iAuthHeader, identifier, number, flag, continuation);
    }
}
