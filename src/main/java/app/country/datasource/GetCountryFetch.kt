package app.country.datasource

import app.network.RemoteDataSource

class GetCountryFetch(private val dataSource: CountrySettingsRepository) {
    // Any failure while fetching or wrapping the response ends as an error result.
     suspend fun getCountry() =
        try {
            // The request runs first, so apiCall only wraps the response that was already
            // received.
            val response = dataSource.getCountryApi.getCountryApi(dataSource.authHeaderProvider.authHeader())
            dataSource.apiCall { response }
        } catch (e: Exception) {
            RemoteDataSource.Result.Error(dataSource.errorFromException(e))
        }
}
