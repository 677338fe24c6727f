/*
 * Collects a fragment, then on build passes it to a new FragmentInjectorImpl together with the
 * three parent components captured at construction. Fragment-scoped bindings can reach those
 * parents through the injector.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Links a fragment to the app-wide, retained and view model components. The fragment field starts
 * null, and the module is not stored.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

    public Fragment fragment;

    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent, ActivityModule activityModule) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this for chaining. Calling it again before build replaces the fragment.
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call makes a new injector. If fragment was never called, the fragment passed is
        // null.
        return new FragmentInjectorImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
}
