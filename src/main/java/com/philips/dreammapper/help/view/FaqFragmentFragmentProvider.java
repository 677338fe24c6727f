/*
 * Zero-argument function that returns the fragment given to its constructor each time it is
 * invoked, holding no other state.
 */
package com.philips.dreammapper.help.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaqFragmentFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FaqFragmentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
