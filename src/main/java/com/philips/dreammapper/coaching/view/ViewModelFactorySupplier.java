/*
 * Supplies a view-model factory when invoked, by returning the host activity's default factory
 * each time. Invoking before the fragment is attached throws.
 */
package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactorySupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
