/*
 * Hilt base class that performs dependency injection into AHIDetailFragment. On either onAttach
 * overload it builds a component-aware context wrapper, then injects once through a
 * FragmentComponentManager created lazily. getContext, the layout inflater and the default view
 * model factory are all routed through Hilt wrappers, so views and view models created here see
 * the fragment's component. The Activity overload also checks that a reattach uses the same
 * activity.
 */
package com.philips.dreammapper.dashboard.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import usagedetail.AHIDetailFragmentInjector;

public abstract class Hilt_AHIDetailFragment extends DetailBaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * volatile together with componentLock supports double-checked creation, so concurrent callers
     * end up sharing one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once the manager exists. The locked re-check
        // stops a second thread from replacing a manager that was just built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // The wrapper is built only once, on the first attach or context request, and is reused
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records Hilt's flag for the getContext fix. When the fix is disabled, getContext
            // keeps returning the wrapper even after the base context becomes null.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when not attached, matching the plain fragment behaviour, unless the flag
        // recorded in initContext says to keep the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper so views inflated by this fragment can
        // reach the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base default factory so view models requested through it can receive
        // Hilt-provided dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists from an earlier attach to a different activity,
        // which would leave it bound to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public void inject() {
        // The flag is set before injecting, so repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            ((AHIDetailFragmentInjector) generatedComponent()).injectAHIDetailFragment((AHIDetailFragment) this);
        }
    }
}
