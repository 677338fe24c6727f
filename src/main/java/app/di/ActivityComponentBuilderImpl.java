package app.di;

import builders.ActivityRetainedComponentBuilder;

/**
 * Keeps only the app-wide component; savedStateHolder starts null and the module is not stored.
 */
public final class ActivityComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final AppComponent singletonComponent;

    public dagger.hilt.android.internal.managers.f_2 savedStateHolder;

    public ActivityComponentBuilderImpl(
            AppComponent singletonComponent, ActivityModule activityModule) {
        this.singletonComponent = singletonComponent;
    }
}
