package app.goals.remote;

/**
 * The goals remote data source as the goals repository (ValueWrapper) holds it.
 */
public interface SleepSessionSource {
}
