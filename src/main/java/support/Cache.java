package support;

/**
 * The country-specific contact remote data source as DelegatingCache holds it.
 */
public interface Cache {
}
