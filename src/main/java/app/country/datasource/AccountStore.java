package app.country.datasource;

/**
 * The patient-country source (GET/POST V002/User/PatientCountry) as delegates.AccountProviderImpl
 * holds it: CountrySettingsRepository.
 */
public interface AccountStore {
}
