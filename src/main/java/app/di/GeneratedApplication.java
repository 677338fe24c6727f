package app.di;

import android.app.Application;

import com.philips.dreammapper.main.DreamMapperApplication;

/**
 * Base for the app class. It creates the component manager and injects the application from
 * onCreate.
 */
public abstract class GeneratedApplication extends Application implements qs.b_2 {
  public final dagger.hilt.android.internal.managers.c_2 componentManager =
      new dagger.hilt.android.internal.managers.c_2(new dagger.hilt.android.internal.managers.d_2() {});

  /**
   * Prevents a second injection if onCreate runs again on the same instance.
   */
  public boolean injected = false;

  @Override
  public final Object G() {
    return componentManager.G();
  }

  @Override
  public void onCreate() {
    // Inject the application once, before the rest of onCreate runs.
    if (!injected) {
      // The cast throws ClassCastException unless this instance is a DreamMapperApplication.
      injected = true;
      ((ApplicationInjector) G()).injectApplication((DreamMapperApplication) this);
    }
    // Injection comes first, so the injected fields are set before subclass code after its
    // super.onCreate() call runs.
    super.onCreate();
  }

}
