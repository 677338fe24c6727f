package app.account;

/** The account remote source (app.account.DeleteAccountViewModel: delete-account API and auth header). */
public interface LinkageContext {
}
