package app.country.datasource;

/** The remote store of the countries the server supports (CountriesOnServerRepository). */
public interface SessionStore {
}
