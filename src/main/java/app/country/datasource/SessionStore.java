package app.country.datasource;

/**
 * The countries-on-server source (GET V002/Integration/SupportedCountriesOnServer) as
 * delegates.SessionProviderImpl holds it: CountriesOnServerRepository.
 */
public interface SessionStore {
}
