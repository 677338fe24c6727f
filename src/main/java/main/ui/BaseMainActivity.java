/*
 * Lazily creates one ActivityComponentManager per activity and exposes its generated component
 * through getComponent and generatedComponent; the constructor hooks AppMainStartupListener onto
 * context availability, and Hilt's activity factory wraps the default view-model factory.
 */
package main.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Generated-style base of AppMainActivity (the role of Hilt's Hilt_AppMainActivity): holds the
 * activity component manager and injects the activity once its context is available.
 */
public abstract class BaseMainActivity extends AppContextWrapper implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked check in componentManager sees a fully built manager created
     * by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new AppMainStartupListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final Object getComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their dependencies from the activity component; any other view
        // model falls back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
