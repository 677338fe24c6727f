/*
 * Supplier lambda that returns the ViewModelStore for the stored fragment through
 * ViewModelStoreUtil.requireViewModelStore, together with a descriptive label string. It runs only
 * when the dialog's lazy view model is first read.
 */
package com.philips.dreammapper.consent.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStoreUtil;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
