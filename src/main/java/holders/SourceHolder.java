package holders;

/**
 * The username-by-email repository as EmailUseCase holds it (DelegateHolder).
 */
public interface SourceHolder {
}
