package app.forgotpassword.remote;

/**
 * The forgot-password remote source as its repository (app.sleep.data.SourceWrapper) holds it;
 * ForgotPasswordRemoteDataSourceImpl is the one implementation.
 */
public interface SleepDataSource {
}
