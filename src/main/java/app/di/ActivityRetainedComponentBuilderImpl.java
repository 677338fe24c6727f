/*
 * Hilt calls savedStateHandleHolder and then build to create an activity-retained component over
 * the application component. The builder only collects these two inputs.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Keeps only the app-wide component; savedStateHolder starts null and the module is not stored.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final AppComponent singletonComponent;

    public SavedStateHandleHolder savedStateHolder;

    public ActivityRetainedComponentBuilderImpl(
            AppComponent singletonComponent, ActivityModule activityModule) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns this so the call chains into build. A second call replaces the held holder.
        this.savedStateHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Passes the holder as set, null if savedStateHandleHolder was never called, and always
        // null as the third argument.
        return new ActivityRetainedComponentImpl(singletonComponent, savedStateHolder, null);
    }
}
