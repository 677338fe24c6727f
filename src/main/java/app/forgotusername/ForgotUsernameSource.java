package app.forgotusername;

/**
 * The username-by-email remote source (POST V002/User/SendUsernameByEmail) as ForgotUsernameRepositoryImpl holds it.
 */
public interface ForgotUsernameSource {
}
