package functional;

/**
 * Creates a new instance on each call.
 */
public interface Factory<T> {
    T create();
}
