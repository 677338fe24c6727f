/*
 * Holds the collaborators for country-specific contact lookups: the fetch API, an auth header
 * provider and app preferences. All three are final fields, assigned once in the constructor.
 */
package support;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactApi;

import app.preferences.AppPreferences;

public final class CountrySpecificContactRepository extends BaseApiManager implements CountrySpecificContactApi {

    public final FetchCountrySpecificContactApi countrySpecificContactApi;

    public final AuthHeaderProvider viewHelper;

    public final AppPreferences sharedPreferences;

    /**
     * The dispatcher parameter is not stored in any field of this class.
     */
    public CountrySpecificContactRepository(
            CoroutineDispatcher appAnalyticsTracker,
            AppPreferences sharedPreferencesHelper,
            FetchCountrySpecificContactApi countrySpecificContactApi,
            AuthHeaderProvider viewHelper
    ) {
        this.sharedPreferences = sharedPreferencesHelper;
        this.countrySpecificContactApi = countrySpecificContactApi;
        this.viewHelper = viewHelper;
    }
}
