package app.login;

/**
 * The login local store as the login repository holds it (saveDataToPreference in LoginCalls.kt).
 */
public interface LoginLocalDataSource {
}
