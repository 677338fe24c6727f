/*
 * Zero-argument function that returns the fragment given to its constructor; MaskSelectedFragment
 * passes itself, so the fragment becomes the view-model owner.
 */
package com.philips.dreammapper.mask.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
