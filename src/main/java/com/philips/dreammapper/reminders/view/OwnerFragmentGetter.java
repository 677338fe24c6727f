/*
 * A zero-argument function that returns the fragment it was built with; the reminders screen uses
 * it as the source of its store owner.
 */
package com.philips.dreammapper.reminders.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
