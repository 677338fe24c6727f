/*
 * Looks up, at each invocation, the back-stack entry of the remote_nav graph through the stored
 * fragment's NavController; getBackStackEntry throws IllegalArgumentException when that graph is
 * not on the back stack.
 */
package com.philips.dreammapper.remote.view;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public NavControllerProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(com.philips.sleepmapper.root.R.id.remote_nav);
    }
}
