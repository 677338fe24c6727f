package com.philips.dreammapper.remote.view;

import androidx.fragment.app.Fragment;

import it.j_2;

import account4.ViewModelStoreUtil;

/**
 * Supplies the ViewModelStore for the activity-scoped ManualSyncViewModel in
 * RemoteConnectingFragment.
 */
public final class ActivityStoreProvider extends j_2 implements ht.a_2 {

    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
