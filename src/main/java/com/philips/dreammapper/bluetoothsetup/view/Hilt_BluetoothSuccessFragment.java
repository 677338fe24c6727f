/*
 * Sets up Hilt injection for BluetoothSuccessFragment, which extends it. It wraps the context and
 * layout inflater in a Hilt context wrapper. On the first attach, it passes the fragment to the
 * generated component's ResultNavigator through navigateTo. The success fragment's own onCreate
 * and view setup run after this injection has happened.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.bluetooth.ui.ResultNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BluetoothSuccessFragment extends BaseFragment {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean contextInjected;

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated in the success layout see the
        // Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless contextInjected was set true when the wrapper was
        // built; otherwise it always returns the single cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // The first attach passes because contextWrapper is still null; attaching to a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            // The flag is flipped before navigateTo, so the component sees this fragment only once
            // per instance.
            injected = true;
            ((ResultNavigator) generatedComponent()).navigateTo((BluetoothSuccessFragment) this);
        }
    }
}
