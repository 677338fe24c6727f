/*
 * Collects the singleton and activity-retained components plus an Activity, then builds an
 * ActivityComponentImpl from them. activity(...) returns this so it chains into build(). If
 * build() runs without it, the activity field is still null and null is what gets passed.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public Activity activity;

    public ActivityComponentBuilderImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityModule activityModule) {

        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Each build() makes a new component, so two calls yield two components over the same parents.
     */
    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
    }
}
