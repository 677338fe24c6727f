package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import ht.a_2;

import it.j_2;

/**
 * Returns the fragment itself, which DashBoardContainerFragment wraps in OwnerGetter as the view
 * model owner.
 */
public final class FragmentGetter extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
