package app.country.datasource;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerApi;

/**
 * Holds the countries API and a j0_2 dispatcher; both fields stay reassignable after construction.
 */
public final class CountriesOnServerRepository extends BaseApiManager implements SessionStore {
    public CountriesOnServerApi countriesOnServerApi;
    public j0_2 dispatcher;

    public CountriesOnServerRepository(CountriesOnServerApi countriesOnServerApi2, j0_2 j0_2) {
        this.countriesOnServerApi = countriesOnServerApi2;
        this.dispatcher = j0_2;
    }
}
