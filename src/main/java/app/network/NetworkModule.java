package app.network;

/**
 * Module instance the application component holds for its network bindings.
 */
public final class NetworkModule {
}
