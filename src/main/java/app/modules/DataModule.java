package app.modules;

/**
 * Module instance the application component holds for its data bindings.
 */
public final class DataModule {
}
