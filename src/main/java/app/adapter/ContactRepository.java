package app.adapter;

/**
 * The contact repository as the contact use case (di.CountrySpecificContactUseCase) holds it: ContactRepositoryImpl
 * around the country-specific contact remote data source.
 */
public interface ContactRepository {
}
