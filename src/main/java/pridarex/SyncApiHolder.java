package pridarex;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.ixsalio.MaxSessionIdAPI;
import com.philips.respironics.uploadtherapydata.UploadTherapyDataApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the session-id and therapy-upload APIs used for sync; unlike scope and contextProvider,
 * those two fields can be reassigned after construction.
 */
public final class SyncApiHolder extends BaseApiManager {
    public final CoroutineDispatcher scope;
    public final j0_2 contextProvider;
    public MaxSessionIdAPI sessionIdApi;
    public UploadTherapyDataApi uploadApi;

    public SyncApiHolder(CoroutineDispatcher scope, j0_2 contextProvider, MaxSessionIdAPI sessionIdApi, UploadTherapyDataApi uploadApi) {
        this.scope = scope;
        this.contextProvider = contextProvider;
        this.sessionIdApi = sessionIdApi;
        this.uploadApi = uploadApi;
    }
}
