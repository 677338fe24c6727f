package app.modules;

/**
 * Module instance the application component holds for its remote-control bindings; the
 * view-model component checks it is present before it builds the remote-control helpers.
 */
public final class RemoteModule {
}
