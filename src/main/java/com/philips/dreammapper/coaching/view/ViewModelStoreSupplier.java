/*
 * Supplies the view model store when invoked, by passing the fragment and a fixed label string to
 * ViewModelStoreUtil.requireViewModelStore. The store is looked up again on each call rather than
 * cached here.
 */
package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.ViewModelStoreUtil;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreSupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
