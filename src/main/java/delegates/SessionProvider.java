package delegates;

/**
 * The country-list repository as the registration's country use case (CountryCodeMapper) holds
 * it: SessionProviderImpl.
 */
public interface SessionProvider {
}
