package app.adapter;

/**
 * The FAQ repository as the FAQ use case (di.FaqUseCase) holds it: DelegatingStore around the
 * FAQ remote data source.
 */
public interface ProfileRepository {
}
