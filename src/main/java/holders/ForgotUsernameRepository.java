package holders;

/**
 * The username-by-email repository as EmailUseCase holds it (ForgotUsernameRepositoryImpl).
 */
public interface ForgotUsernameRepository {
}
