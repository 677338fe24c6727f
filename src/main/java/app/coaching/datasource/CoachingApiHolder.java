/*
 * Groups the motivation, heart-risk and feelings API clients with an auth header provider on top
 * of the shared base API manager, and serves them as a remote data source. Callers reach each
 * client directly through its public final field, set once in the constructor.
 */
package app.coaching.datasource;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.coaching.FeelingsApi;
import com.philips.respironics.coaching.HeartRiskApi;
import com.philips.respironics.coaching.MotivationApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoachingApiHolder extends BaseApiManager implements RemoteDataSource {
    public final MotivationApi motivationApi;
    public final HeartRiskApi heartRiskApi;
    public final FeelingsApi feelingsApi;
    public final AuthHeaderProvider hostResources;
    
    public CoachingApiHolder(CoroutineDispatcher coordinator, MotivationApi motivationApi, HeartRiskApi heartRiskApi,
            FeelingsApi feelingsApi, AuthHeaderProvider hostResources) {
        // The base manager's no-argument setup runs before any field here is assigned.
        super();
        this.motivationApi = motivationApi;
        this.heartRiskApi = heartRiskApi;
        this.feelingsApi = feelingsApi;
        this.hostResources = hostResources;
    }
}
