/*
 * Gives the fragment a Hilt-aware context and runs field injection once when it is attached. Both
 * onAttach overloads build the context wrapper lazily and then inject, and the inflater is cloned
 * onto that wrapper so that inflated views see it too.
 */
package com.philips.dreammapper.changephone.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import app.changephone.ChangePhoneNumberInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChangePhoneNumberFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean contextChecked;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning makes every view inflated by this fragment receive the Hilt wrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, alongside the wrapper; it decides whether getContext may return the
            // wrapper before the fragment has a base context.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity throws IllegalStateException, because the wrapper
        // would still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag stops a second injection when both onAttach overloads run for the same attach.
        if (!injected) {
            injected = true;
            ((ChangePhoneNumberInjector) generatedComponent()).injectChangePhoneNumberFragment((ChangePhoneNumberFragment) this);
        }
    }
}
