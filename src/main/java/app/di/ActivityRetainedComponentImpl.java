/*
 * Holds what outlives a single activity instance: one ActivityRetainedLifecycle per component,
 * created on first request and cached by a DoubleCheck provider. It also creates the builders for
 * activity components, each given the singleton component and this retained component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final AppComponent singletonComponent;

    /**
     * Set by its initializer before the constructor body, so the constructor can already pass it
     * to the provider.
     */
    public final ActivityRetainedComponentImpl self = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(
            AppComponent singletonComponent,
            SavedStateHandleHolder savedStateHolder,
            ActivityModule activityModule) {
        this.singletonComponent = singletonComponent;
        Provider switchingProvider = new SwitchingProvider<>(singletonComponent, self, 0);
        // Wrap once so the lifecycle instance is shared
        this.lifecycleProvider = DoubleCheck.provider(switchingProvider);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(singletonComponent, self, null);
    }

    /**
     * Builds a new RetainedLifecycleImpl on each get() and does not keep its constructor
     * arguments. Only the DoubleCheck wrapper limits the lifecycle to one instance.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }

        public SwitchingProvider(AppComponent singletonComponent, ActivityRetainedComponentImpl self,
            int i) {
        }
    }
}
