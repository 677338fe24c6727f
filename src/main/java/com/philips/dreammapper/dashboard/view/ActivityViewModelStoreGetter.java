package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import account4.ViewModelStoreUtil;

import ht.a_2;

import it.j_2;

/**
 * Supplies the store for AppMainViewModel in DashBoardContainerFragment. The lookup runs at invoke
 * time, not at construction.
 */
public final class ActivityViewModelStoreGetter extends j_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
