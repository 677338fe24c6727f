/*
 * Fetches patient details through a PatientDetailsApi client that ApiClient.create builds on each
 * call, stores that client in the public patientDetailsApi field, and forwards the header and
 * continuation to it.
 */
package app.account.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.patientdetails.PatientDetailsApi;
import com.philips.respironics.patientdetails.PatientDetailsResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class PatientDetailsApiProxy implements PatientDetailsApi {
    /**
     * Holds the client from the latest getPatientDetails call; it is null until the first call and
     * is replaced on every later one.
     */
    public PatientDetailsApi patientDetailsApi;

    @Override
    public Object getPatientDetails(IAuthHeader header, Continuation<? super Response<PatientDetailsResponse>> continuation) {
        ApiClient instance = ApiClient.INSTANCE;
        PatientDetailsApi api = (PatientDetailsApi) ApiClient.create(PatientDetailsApi.class);
        // Throws if ApiClient.create gave back null, so this method never stores null in the
        // field.
        Intrinsics.checkNotNullParameter(api, "<set-?>");
        patientDetailsApi = api;
        return api.getPatientDetails(header, continuation);
    }

}
