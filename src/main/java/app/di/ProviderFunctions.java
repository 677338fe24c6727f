/*
 * Every method is static, so callers need no instance, and the private constructor prevents
 * creating one.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Provide functions the application component calls for its plain bindings.
 */
public final class ProviderFunctions {
    private ProviderFunctions() {
    }

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    public static CoroutineDispatcher provideDispatcher() {
        // Returns the shared IO dispatcher from kotlinx.coroutines, the pool meant for blocking
        // work.
        return Dispatchers.getIO();
    }
}
