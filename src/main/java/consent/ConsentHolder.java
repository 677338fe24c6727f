/*
 * Pairs a patient-consent API client with an auth header provider on top of BaseApiManager; the
 * constructor only stores both.
 */
package consent;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.consent.PatientConsentApi;

public final class ConsentHolder extends BaseApiManager implements ConsentListener {
    /**
     * The field is not final, so the client can be replaced after construction.
     */
    public PatientConsentApi consentApi;
    public final AuthHeaderProvider owner;

    public ConsentHolder(PatientConsentApi consentApi, AuthHeaderProvider owner) {
        this.consentApi = consentApi;
        this.owner = owner;
    }
}
