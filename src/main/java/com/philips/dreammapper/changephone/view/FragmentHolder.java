/*
 * Wraps a fragment as a no-argument function that returns the same fragment on every call, so it
 * can go where a Function0 supplier is expected.
 */
package com.philips.dreammapper.changephone.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentHolder extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment;
    }

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
