package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Links a fragment to the app-wide, retained and view model components. The fragment field starts
 * null, and the module is not stored.
 */
public final class FragmentComponentImpl implements FragmentComponentBuilder {

    public Fragment fragment;

    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl activityComponent;

    public FragmentComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ViewModelComponentImpl activityComponent, ActivityModule activityModule) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjectorImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
}
