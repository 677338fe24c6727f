/*
 * Applies the same injection scheme to a plain fragment: the first attach builds a component
 * context wrapper and injects through BaseFragmentCallback exactly once. The component manager is
 * created lazily under a lock, and getContext and the layout inflater return the wrapped context
 * so inflation and lookups go through the fragment's component.
 */
package com.philips.dreammapper.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import main.ui.BaseFragmentCallback;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    /**
     * Volatile, so a thread that sees it non-null also sees the constructed manager without taking
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hiltContextAvailable;
    /**
     * Flipped before the injection call, so a second onAttach, or a re-entrant call, does nothing.
     */
    public boolean injectionDone = false;

    public void injectOnce() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((BaseFragmentCallback) generatedComponent()).onBaseFragment((BaseFragment) this);
        }
    }

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper as their context rather than the bare activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_BaseFragment() {
    }

    /**
     * Passes the layout resource id to Fragment(int), which inflates it as the fragment's view.
     */
    public Hilt_BaseFragment(int i) {
        super(i);
    }

    private void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are fixed on the first call; later calls return early because the
            // wrapper exists.
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Detached with the flag unset gives null; with it set, the wrapper from the earlier
        // attach keeps being returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // A wrapper tied to another activity fails the check below with IllegalStateException;
        // when no wrapper exists yet, the check passes.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
