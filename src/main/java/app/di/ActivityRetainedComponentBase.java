package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Groups the activity-retained interfaces into one base type.
 */
public abstract class ActivityRetainedComponentBase implements ks.a_2, dagger.hilt.android.internal.managers.a_2.a_3, ActivityRetainedComponentManager.b_2, qs.a_2 {
}
