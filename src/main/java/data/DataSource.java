package data;

/**
 * The change-email (verification) repository as EmailUseCase holds it (wrappers.ChangeEmailRepositoryImpl).
 */
public interface DataSource {
}
