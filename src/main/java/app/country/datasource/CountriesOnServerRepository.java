package app.country.datasource;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerApi;

/**
 * Holds the countries API and an auth header provider; both fields stay reassignable after construction.
 */
public final class CountriesOnServerRepository extends BaseApiManager implements SessionStore {
    public CountriesOnServerApi countriesOnServerApi;
    public AuthHeaderProvider dispatcher;

    public CountriesOnServerRepository(CountriesOnServerApi countriesOnServerApi2, AuthHeaderProvider authHeaderProvider) {
        this.countriesOnServerApi = countriesOnServerApi2;
        this.dispatcher = authHeaderProvider;
    }
}
