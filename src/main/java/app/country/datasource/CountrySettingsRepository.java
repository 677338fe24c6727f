/*
 * Holds the country set and get APIs, a coroutine dispatcher and an auth header provider. All four
 * are final and fixed at construction, and the class adds no methods beyond these fields.
 */
package app.country.datasource;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.country.GetCountryAPI;
import com.philips.respironics.country.SetCountryAPI;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CountrySettingsRepository extends BaseApiManager implements AccountStore {
    public final CoroutineDispatcher countryStore;
    /**
     * Despite its name, this field holds the AuthHeaderProvider and not a dispatcher.
     */
    public final AuthHeaderProvider dispatcher;
    public final GetCountryAPI getCountryApi;
    public final SetCountryAPI setCountryApi;

    /**
     * Note the argument order: set API first, then get API; the CoroutineDispatcher is stored as
     * countryStore.
     */
    public CountrySettingsRepository(SetCountryAPI setCountryAPI, GetCountryAPI getCountryAPI, CoroutineDispatcher countryStore, AuthHeaderProvider authHeaderProvider) {
        this.setCountryApi = setCountryAPI;
        this.getCountryApi = getCountryAPI;
        this.countryStore = countryStore;
        this.dispatcher = authHeaderProvider;
    }
}
