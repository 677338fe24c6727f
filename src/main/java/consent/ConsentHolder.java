package consent;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.consent.PatientConsentApi;

/**
 * consentApi can be reassigned after construction; owner stays fixed.
 */
public final class ConsentHolder extends BaseApiManager implements ConsentListener {
    public PatientConsentApi consentApi;
    public final j0_2 owner;

    public ConsentHolder(PatientConsentApi consentApi, j0_2 owner) {
        this.consentApi = consentApi;
        this.owner = owner;
    }
}
