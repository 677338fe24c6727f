package support;

/**
 * The FAQ remote data source as DelegatingStore holds it.
 */
public interface Store {
}
