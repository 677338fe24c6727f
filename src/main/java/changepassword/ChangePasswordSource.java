package changepassword;

/** The change-password remote source (ChangePasswordRepository: the API and the auth header provider). */
public interface ChangePasswordSource {
}
