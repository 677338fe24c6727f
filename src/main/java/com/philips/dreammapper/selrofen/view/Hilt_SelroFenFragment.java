/*
 * Base class that gives SelroFenFragment a Hilt wrapper context and injects it once when it
 * attaches. The wrapper is created lazily by ensureContextWrapper, then returned from getContext
 * and used to clone the layout inflater. Both onAttach overloads create the wrapper before calling
 * injectOnce, which passes the fragment to the generated component only the first time.
 */
package com.philips.dreammapper.selrofen.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.mibevio.TherapyFragmentCallback;

public abstract class Hilt_SelroFenFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Taken from the fix flag when the wrapper is made; when true, getContext still returns the
     * wrapper after the host context is gone.
     */
    public boolean hasComponentContext;
    /**
     * Guards injectOnce so that repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone get the wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Created only once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of wrapping null.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A held wrapper from a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void injectOnce() {
        // The cast to SelroFenFragment means only that subclass can use this base.
        if (!this.injected) {
            this.injected = true;
            ((TherapyFragmentCallback) generatedComponent()).onTherapyFragmentReady((SelroFenFragment) this);
        }
    }
}
