package services;

/**
 * The services a chart surface offers to its parts, looked up by the interface they serve.
 */
public interface SurfaceContext {
    <T> T getService(Class<T> type);
}
