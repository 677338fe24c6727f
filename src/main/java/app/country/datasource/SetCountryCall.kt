package app.country.datasource

import com.philips.respironics.country.SetCountryRequest

class SetCountryCall(
    private val dataSource: CountrySettingsRepository,
    private val request: SetCountryRequest
) {
    /**
     * Nothing is caught here, so request failures reach the caller unchanged.
     */
    suspend fun call() =
        dataSource.setCountryApi.setCountryApi(dataSource.authHeaderProvider.authHeader(), request)
}
