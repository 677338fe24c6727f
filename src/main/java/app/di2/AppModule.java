package app.di2;

import android.app.Application;

import analyticsmodule.AnalyticsModule;

import app.ble.command.AnalyticsService;

import app.tasks.TaskUtils;

import java.util.Objects;

import appmodule.ApplicationModule;

import contracts.ModuleContract;

import coroutines.DefaultLogger;
import coroutines.LoggerHolder;

public final class AppModule implements ModuleContract {
    /**
     * Resolves the Application from the module's context. A null result throws
     * NullPointerException here instead of entering the dependency graph.
     */
    public static Application provideApplication(ApplicationModule applicationModule) {
        Application application = TaskUtils.getApplication(applicationModule.context);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    /**
     * The module argument is only checked for null. Each call builds a new AnalyticsService.
     */
    public static AnalyticsService provideAnalyticsTracker(AnalyticsModule analyticsModule) {
        Objects.requireNonNull(analyticsModule);
        return new AnalyticsService();
    }

    /**
     * Hands out the shared LoggerHolder instance. It throws if that instance has not been set yet.
     */
    public static DefaultLogger provideDefaultLogger() {
        DefaultLogger tracker = LoggerHolder.instance;
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
