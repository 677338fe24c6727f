package app.coaching.datasource;

/** The coaching questionnaires' remote source, as the repository holds it (CoachingApiHolder). */
public interface RemoteDataSource {
}
