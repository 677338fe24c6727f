package app.tellara;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.tellara.ContactPreferenceApi;

/**
 * Implementation of [ContactPreferenceSource] holding a [ContactPreferenceApi].
 */
public final class TellaRaRemoteDataSourceImpl extends BaseApiManager implements ContactPreferenceSource {

    public final ContactPreferenceApi contactPreferenceApi;
    public final AuthHeaderProvider hostView;

    /**
     * Stores both collaborators as given; nothing is called or checked here, so null arguments
     * stay null.
     */
    public TellaRaRemoteDataSourceImpl(ContactPreferenceApi contactPreferenceApi, AuthHeaderProvider hostView) {
        this.contactPreferenceApi = contactPreferenceApi;
        this.hostView = hostView;
    }
}
