package core.types;

/**
 * Holds a value that is computed on the first request; implementations differ in thread safety.
 */
public interface LazyValue<T> {
    /**
     * Gets the lazily initialized value of the current Lazy instance.
     */
    T getValue();

    /**
     * Returns `true` if a value for this Lazy instance has been already initialized, and `false` otherwise.
     */
    boolean isInitialized();
}
