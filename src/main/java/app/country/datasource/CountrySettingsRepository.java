package app.country.datasource;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.country.GetCountryAPI;
import com.philips.respironics.country.SetCountryAPI;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CountrySettingsRepository extends BaseApiManager implements AccountStore {
    public final CoroutineDispatcher countryStore;
    public final j0_2 dispatcher;
    public final GetCountryAPI getCountryApi;
    public final SetCountryAPI setCountryApi;

    /**
     * Note the argument order: set API first, then get API; the CoroutineDispatcher is stored as
     * countryStore.
     */
    public CountrySettingsRepository(SetCountryAPI setCountryAPI, GetCountryAPI getCountryAPI, CoroutineDispatcher countryStore, j0_2 j0_2) {
        this.setCountryApi = setCountryAPI;
        this.getCountryApi = getCountryAPI;
        this.countryStore = countryStore;
        this.dispatcher = j0_2;
    }
}
