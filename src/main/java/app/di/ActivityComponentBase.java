/*
 * Abstract Hilt activity-level component contract. It joins the app's main-screen callback
 * interface with Hilt's entry points for activity view-model factories and for building fragment
 * and view components, so one concrete subclass must implement all of them.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import main.ui.AppMainCallback;

public abstract class ActivityComponentBase
        implements
            AppMainCallback,
        DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            ActivityComponent,
            GeneratedComponent {}
