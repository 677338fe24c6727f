/*
 * Adds Hilt injection to a BaseFragment subclass. It wraps the Context and LayoutInflater in the
 * fragment component's context and injects once on the first onAttach. Unlike the dialog variant,
 * it keeps no component manager of its own and calls the inherited generatedComponent instead.
 */
package com.philips.dreammapper.consent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flowutils.FlowUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import consent.ui.ConsentFragmentCallback;

public abstract class Hilt_ConsentFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    /**
     * Ensures injectOnce does its work only on the first onAttach, even if both overloads run.
     */
    public boolean injected = false;
    public boolean isContextAvailable;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no base context and the fix flag is off, instead of
        // handing out a wrapper.
        if (super.getContext() == null && !this.isContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Stops the fragment from being reattached to an activity other than the one its wrapper
        // was built for.
        FlowUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        if (!this.injected) {
            this.injected = true;
            ((ConsentFragmentCallback) generatedComponent()).onConsentFragment((ConsentFragment) this);
        }
    }
}
