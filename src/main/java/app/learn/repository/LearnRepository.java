package app.learn.repository;

/**
 * The learn-video remote data source as wrapper.DelegatingWrapper holds it.
 */
public interface LearnRepository {
}
