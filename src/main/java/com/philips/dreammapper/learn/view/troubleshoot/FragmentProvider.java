/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call, so it
 * can serve as the source of the view model store owner.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Fragment invoke() {
        return this.fragment;
    }
}
