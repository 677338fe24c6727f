package app.login;

/**
 * The login remote source as the login repository holds it (its call is the suspend login
 * function beside LoginDataSourceImpl, in LoginCalls.kt).
 */
public interface LoginDataSource {
}
