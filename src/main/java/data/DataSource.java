package data;

/**
 * The change-email (verification) repository as EmailUseCase holds it (wrappers.DelegatingSource).
 */
public interface DataSource {
}
