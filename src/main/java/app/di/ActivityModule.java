package app.di;

/**
 * Placeholder module argument of the component constructors; every caller passes null.
 */
public final class ActivityModule {
    private ActivityModule() {
    }
}
