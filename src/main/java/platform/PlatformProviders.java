package platform;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dispatch.TaskDispatcher;

/**
 * Provide functions of the view-model component for the platform's bindings: the main-thread
 * dispatcher and the application context.
 */
public final class PlatformProviders {
    private PlatformProviders() {
    }

    public static TaskDispatcher provideMainDispatcher() {
        return new TaskDispatcher(Dispatchers.getMain());
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
