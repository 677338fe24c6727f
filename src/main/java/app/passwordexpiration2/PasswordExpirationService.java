package app.passwordexpiration2;

/** The remote source behind PasswordExpirationRepoImpl (PasswordExpirationRepository implements it). */
public interface PasswordExpirationService {
}
