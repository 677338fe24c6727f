package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import ht.a_2;

import it.j_2;

import viewmodelfactory.ViewModelFactoryUtil;

/**
 * Supplies the factory for AppMainViewModel alongside the activity store and extras getters,
 * resolved on each invoke.
 */
public final class ActivityViewModelFactoryGetter extends j_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryUtil.requireDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
