/*
 * Zero-argument function that returns the fragment it was built with; AddDeviceFailureFragment
 * passes itself, making it the root owner for its ViewModel store, extras and factory.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFailureFragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public AddDeviceFailureFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
