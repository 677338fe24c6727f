/*
 * Discovers and runs androidx.startup Initializer components listed in a metadata Bundle, building
 * each one once in dependency order. getInstance keeps one shared instance. discoverComponents
 * collects the classes whose metadata value equals the androidx_startup string resource and calls
 * doInitialize on each. doInitialize creates dependencies first, caches each result in
 * initialized, and uses a caller-supplied set of in-progress classes to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import com.philips.sleepmapper.root.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Set<Class<? extends Initializer<?>>> components;
    public final Context context;
    /**
     * Maps each Initializer class to the value its create returned; a class present here is never
     * created again.
     */
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // The application context is kept rather than the caller's, so an activity passed in is
        // not retained.
        this.context = context.getApplicationContext();
        this.components = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Discovers {@link Initializer} components declared as {@code meta-data} entries in the
     * given bundle and initializes them.
     *
     * @param metadata The {@link Bundle} containing initializers.
     */
    public void discoverComponents(Bundle metadata) {
        String startup = context.getString(R.string.androidx_startup);
        try {
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // Keys are class names. A name that does not load raises
                        // ClassNotFoundException, which is rethrown as StartupException, and
                        // loaded classes that are not Initializers are skipped.
                        Class<?> component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            Class<? extends Initializer<?>> initializer =
                                    (Class<? extends Initializer<?>>) component;
                            components.add(initializer);
                        }
                    }
                }
                // Iterates the whole components set, including classes added by earlier calls;
                // those return their cached result.
                for (Class<? extends Initializer<?>> component : components) {
                    doInitialize(component, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T doInitialize(
            final Class<? extends Initializer<?>> component,
            final Set<Class<?>> initializing
    ) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        Object result;
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // For example, if A depends on B and B on A, both enter the set, and the nested call
            // for A throws IllegalStateException. Each enclosing frame then wraps that exception
            // again in StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }

            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer<?> instance = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies =
                            instance.dependencies();

                    // Initialize all dependencies first.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency has a cached value, and the class
                    // leaves the in-progress set before its result is cached.
                    result = instance.create(context);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }

        } finally {
            Trace.endSection();
        }
        return (T) result;
    }
}
