package changepassword;

/** The change-password remote source (ChangePasswordRemoteDataSourceImpl: the API and the auth header provider). */
public interface ChangePasswordSource {
}
