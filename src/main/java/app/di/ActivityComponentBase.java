package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import main.ui.AppMainCallback;

/**
 * Groups the activity-level injection interfaces into one base type.
 */
public abstract class ActivityComponentBase
        implements
            AppMainCallback,
        ns.a_2.a_3,
            dagger.hilt.android.internal.managers.e_2.a_2,
            ViewComponentManager.a_2,
            qs.a_2 {}
