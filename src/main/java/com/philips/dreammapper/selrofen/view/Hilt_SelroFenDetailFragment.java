/*
 * Base class that gives SelroFenDetailFragment a Hilt wrapper context and injects it once when it
 * attaches. ensureContextWrapper creates the wrapper lazily, and it is returned by getContext and
 * used to clone the layout inflater. Each onAttach overload creates the wrapper first and then
 * calls injectOnce, which passes the fragment to the generated component only on the first call.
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

import app.mibevio.MibeVioFragmentCallback;

public abstract class Hilt_SelroFenDetailFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Taken from the fix flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean hasComponentContext;
    /**
     * Guards injectOnce against a second onAttach call from either overload.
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
        // With no host context and the flag false, null is returned rather than wrapping null.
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
        // If the held wrapper belongs to a different activity, checkState throws
        // IllegalStateException.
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
        // The cast to SelroFenDetailFragment means only that subclass can use this base.
        if (!this.injected) {
            this.injected = true;
            ((MibeVioFragmentCallback) generatedComponent()).onDetailFragmentReady((SelroFenDetailFragment) this);
        }
    }
}
