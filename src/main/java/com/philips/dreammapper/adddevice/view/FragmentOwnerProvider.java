/*
 * Returns the fragment it was built with. EnterDsnFragment passes itself in, which makes that
 * fragment the ViewModel owner for its screen.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
