/*
 * Supplier lambda that returns the ViewModelProvider.Factory for the stored fragment through
 * ViewModelFactoryUtil.requireFactory. That utility also receives a descriptive label string. It
 * runs only when the lazy view model in ConsentDialogFragment is first read.
 */
package com.philips.dreammapper.consent.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import providers.ViewModelFactoryUtil;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.requireFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
