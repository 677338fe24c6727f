package app.passwordexpiration;

/** The remote source behind PasswordExpirationRepoImpl (PasswordExpirationRepository implements it). */
public interface PasswordExpirationService {
}
