/*
 * Zero-argument function that returns the fragment passed to its constructor; TellaRaFragment
 * wraps it in ViewModelOwnerProvider, which makes the fragment its own view-model owner.
 */
package com.philips.dreammapper.contactconsent.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // functions.Function0
    public Object invoke() {
        return this.$this_viewModels;
    }
}
