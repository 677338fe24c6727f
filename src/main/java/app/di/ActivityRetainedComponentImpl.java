package app.di;

import builders.ActivityComponentBuilder;
import lifecycle.RetainedLifecycleImpl;
import providers.CachingProvider;
import providers.Provider;
import retained.RetainedLifecycle;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl self = this;

    public Provider<RetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(
            AppComponent singletonComponent,
            dagger.hilt.android.internal.managers.f_2 savedStateHolder,
            ActivityModule activityModule) {
        this.singletonComponent = singletonComponent;
        // Unwrapped, this provider builds a new lifecycle on every get.
        Provider switchingProvider = new SwitchingProvider<>(singletonComponent, self, 0);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Wrap once so the lifecycle instance is shared
        this.lifecycleProvider = !(switchingProvider instanceof CachingProvider)
                ? new CachingProvider<>(switchingProvider)
                : switchingProvider;
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
        // Always goes through the provider set up in the constructor.
        return lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder getActivityComponentBuilder() {
        // Each call builds a new activity component that shares this retained component.
        return new ActivityComponentImpl(singletonComponent, self, null);
    }

    /**
     * Constructor arguments are ignored; get returns a new RetainedLifecycleImpl each time.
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
