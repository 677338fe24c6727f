package app.learn.repository;

/**
 * The learn-video remote data source (LearnVideoRepository: POST V004/Contentful/Videos).
 */
public interface LearnVideoDataSource extends LearnRepository {
}
