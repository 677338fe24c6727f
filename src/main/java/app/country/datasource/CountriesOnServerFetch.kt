package app.country.datasource

class CountriesOnServerFetch(private val dataSource: CountriesOnServerRepository) {
    /**
     * The authorization header is read on each call, not stored at construction.
     */
    suspend fun call() =
        dataSource.countriesOnServerApi.fetchCountriesOnServer(dataSource.authHeaderProvider.authorizationHeader())
}
