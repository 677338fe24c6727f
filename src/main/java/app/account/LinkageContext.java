package app.account;

/** The account remote source (app.account.AccountRemoteDataSourceImpl: delete-account API and auth header). */
public interface LinkageContext {
}
