/*
 * Application base class that owns the Hilt application component manager, which creates the
 * component from the supplier on first request. It also injects the application's own fields once
 * in onCreate, before the superclass onCreate runs.
 */
package app.di;

import android.app.Application;

import com.philips.dreammapper.main.DreamMapperApplication;

import app.modules.DataModule;
import app.network.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The application component, built once by the manager on first use.
          return new AppComponent(new ApplicationContextModule(GeneratedApplication.this), new DataModule(), new NetworkModule(), null);
        }
      });

  /**
   * Set before injection, so a repeated onCreate call on this instance skips injecting again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((DreamMapperApplication) this);
    }
    super.onCreate();
  }

}
