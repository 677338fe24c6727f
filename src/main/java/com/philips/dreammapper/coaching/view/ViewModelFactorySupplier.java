package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodelfactory.ViewModelFactoryUtil;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Supplies the factory used to create MotivationFragment's view model. It is called only
        // when that model is first resolved.
        return ViewModelFactoryUtil.activityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactorySupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
