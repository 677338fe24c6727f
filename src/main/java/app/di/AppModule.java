/*
 * Supplies the app's shared objects through static factory methods: the Application taken from the
 * context module, an analytics service, the logger held in LoggerHolder, and a main-thread task
 * dispatcher. The methods keep no state of their own. Those that pass on an existing object throw
 * a NullPointerException with a message when it is missing.
 */
package app.di;

import android.app.Application;

import analyticsmodule.AnalyticsModule;

import app.ble.command.AnalyticsService;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dispatch.TaskDispatcher;


import contracts.ModuleContract;

import coroutines.DefaultLogger;
import coroutines.LoggerHolder;

public final class AppModule implements ModuleContract {
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Points at the same array object as HexDigits.HEX_DIGITS, so a change made through either
     * name shows in both.
     */
    public static final char[] HEX_DIGITS = HexDigits.HEX_DIGITS;

    public static Application provideApplication(ApplicationContextModule applicationModule) {
        Application application = ProviderFunctions.provideApplication(applicationModule);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    public static AnalyticsService provideAnalyticsTracker(AnalyticsModule analyticsModule) {
        Objects.requireNonNull(analyticsModule);
        return new AnalyticsService();
    }

    public static DefaultLogger provideDefaultLogger() {
        // Reads whatever LoggerHolder holds at the moment of the call; if nothing has been set
        // yet, the next line throws.
        DefaultLogger tracker = LoggerHolder.instance;
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }

    /**
     * The dispatcher the view models launch their work on: the main thread, since that work sets
     * their LiveData values directly (the remote calls it makes suspend rather than block).
     */
    public static TaskDispatcher provideDefaultDispatcher() {
        return new TaskDispatcher(Dispatchers.getMain());
    }
}
