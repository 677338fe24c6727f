package app.country.datasource;

/** The remote store of the user's country setting (CountrySettingsRepository). */
public interface AccountStore {
}
