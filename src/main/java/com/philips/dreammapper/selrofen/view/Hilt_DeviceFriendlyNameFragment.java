/*
 * Base class that gives DeviceFriendlyNameFragment a Hilt wrapper context and injects it once when
 * it attaches. ensureContextWrapper creates the wrapper lazily, and getContext and the cloned
 * layout inflater both use it. Each onAttach overload creates the wrapper before calling
 * injectOnce, which hands the fragment to the generated component only the first time.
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

import app.mibevio.DeviceFriendlyNameFragmentListener;

public abstract class Hilt_DeviceFriendlyNameFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Taken from the fix flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean hasComponentContext;
    /**
     * Guards injectOnce, so a second onAttach call from either overload does not inject again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the clone get the wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Created only once, so later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of building a wrapper
        // around null.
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
        // A fragment attached again to a different activity would still hold a wrapper for the
        // first one, so the check throws IllegalStateException in that case.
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
        // The cast to DeviceFriendlyNameFragment means only that subclass can use this base.
        if (!this.injected) {
            this.injected = true;
            ((DeviceFriendlyNameFragmentListener) generatedComponent()).handleDeviceFriendlyNameFragment((DeviceFriendlyNameFragment) this);
        }
    }
}
