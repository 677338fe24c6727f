package support;

/**
 * The country-specific contact remote data source as ContactRepositoryImpl holds it.
 */
public interface Cache {
}
