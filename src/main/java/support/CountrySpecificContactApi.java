package support;

/**
 * The country-specific contact remote data source (CountrySpecificContactRepository:
 * GET V004/User/GetCountrySpecificContactDetails).
 */
public interface CountrySpecificContactApi extends Cache {
}
