package support;

/**
 * The FAQ remote data source (FaqRepository: GET V004/Contentful/GetFAQ).
 */
public interface FaqApiRepository extends Store {
}
