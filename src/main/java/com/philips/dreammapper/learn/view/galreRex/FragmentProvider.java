/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call; the
 * fragment's constructor uses it as the producer of the view model store owner.
 */
package com.philips.dreammapper.learn.view.galreRex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
