package sources;

/**
 * A remote source that wrappers.DelegatingSource hands on (the change-email source).
 */
public interface Source {
}
