/*
 * Wraps the given fragment as a no-argument function that returns it, so the lazy chain can
 * produce the fragment as its own store owner when first asked.
 */
package com.philips.dreammapper.learn.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
