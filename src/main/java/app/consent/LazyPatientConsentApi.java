/*
 * Implements PatientConsentApi by forwarding each of its three calls to a service obtained from
 * ApiClient.INSTANCE.create. Each call first stores that service in delegate through setDelegate,
 * then reads it back through getDelegate. The field therefore holds whichever service the latest
 * call built. The Continuation argument is passed through unchanged, so the suspend result comes
 * straight from the delegate.
 */
package app.consent;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.consent.GenericConsentModel;
import com.philips.respironics.consent.GetConsentByCountryResponse;
import com.philips.respironics.consent.PatientConsentApi;
import com.philips.respironics.consent.SetConsentResponse;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class LazyPatientConsentApi implements PatientConsentApi {

    /**
     * Starts null and afterwards holds the service built by the most recent API call.
     */
    public PatientConsentApi delegate;

    /**
     * If delegate is still null, for example when read before any API call, this throws an
     * UninitializedPropertyAccessException naming apiService. The Intrinsics call always throws,
     * so throw null is never reached.
     */
    public final PatientConsentApi getDelegate() {
        PatientConsentApi apiService = this.delegate;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
            throw null;
        }
        return apiService;
    }

    /**
     * checkNotNullParameter throws on a null service before the field is overwritten, so delegate
     * never goes back to null once set.
     */
    public final void setDelegate(PatientConsentApi apiService) {
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        this.delegate = apiService;
    }

    @Override
    public Object getPatientConsent(
            IAuthHeader iAuthHeader,
            Continuation<? super Response<GenericConsentModel>> continuation) {
        // A fresh service is created on every call
        setDelegate((PatientConsentApi) ApiClient.INSTANCE.create(PatientConsentApi.class));
        return getDelegate().getPatientConsent(iAuthHeader, continuation);
    }

    @Override
    public Object getPatientConsentByCountry(
            IAuthHeader iAuthHeader,
            String str,
            Continuation<? super Response<GetConsentByCountryResponse>> continuation) {
        // Same pattern as getPatientConsent: replace the delegate, then call through it with the
        // country string unchanged.
        setDelegate((PatientConsentApi) ApiClient.INSTANCE.create(PatientConsentApi.class));
        return getDelegate().getPatientConsentByCountry(iAuthHeader, str, continuation);
    }

    @Override
    public Object setPatientConsent(
            IAuthHeader iAuthHeader,
            GenericConsentModel genericConsentModel,
            Continuation<? super Response<SetConsentResponse>> continuation) {
        setDelegate((PatientConsentApi) ApiClient.INSTANCE.create(PatientConsentApi.class));
        return getDelegate().setPatientConsent(iAuthHeader, genericConsentModel, continuation);
    }
}
