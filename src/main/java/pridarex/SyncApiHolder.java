/*
 * Holds the max-session-id and therapy-upload API clients, with a coroutine dispatcher and an auth
 * header provider, on top of the shared base API manager.
 */
package pridarex;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.ixsalio.MaxSessionIdAPI;
import com.philips.respironics.uploadtherapydata.UploadTherapyDataApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncApiHolder extends BaseApiManager {
    public final CoroutineDispatcher scope;
    public final AuthHeaderProvider contextProvider;
    /**
     * Unlike the dispatcher and the provider, the two API clients are not final and can be
     * replaced after construction.
     */
    public MaxSessionIdAPI sessionIdApi;
    public UploadTherapyDataApi uploadApi;

    public SyncApiHolder(CoroutineDispatcher scope, AuthHeaderProvider contextProvider, MaxSessionIdAPI sessionIdApi, UploadTherapyDataApi uploadApi) {
        this.scope = scope;
        this.contextProvider = contextProvider;
        this.sessionIdApi = sessionIdApi;
        this.uploadApi = uploadApi;
    }
}
