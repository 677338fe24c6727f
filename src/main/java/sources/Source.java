package sources;

/**
 * A remote source that wrappers.ChangeEmailRepositoryImpl hands on (the change-email source).
 */
public interface Source {
}
