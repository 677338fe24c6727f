package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Base of AppComponent, so the application component is also an ApplicationInjector.
 */
public abstract class ActivityRetainedBase implements ApplicationInjector, ls.a_2.a_3, ActivityRetainedComponentManager.a_2, dagger.hilt.android.internal.managers.g_2.a_2, qs.a_2 {
}
