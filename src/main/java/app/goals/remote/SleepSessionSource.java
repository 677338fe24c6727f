package app.goals.remote;

/**
 * The goals remote data source as the goals repository (GoalsRepositoryImpl) holds it.
 */
public interface SleepSessionSource {
}
