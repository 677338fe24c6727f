/*
 * Base class that adds Hilt injection to ConsentDialogFragment. It wraps the fragment's Context
 * and LayoutInflater in the fragment component's context, creates the component manager lazily
 * under a lock, and injects the subclass once, on the first onAttach. Both onAttach overloads call
 * ensureContextWrapper before inject, so the wrapper exists by the time the component is built and
 * used.
 */
package com.philips.dreammapper.consent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flowutils.FlowUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import consent.ui.ConsentDialogCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ConsentDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second onAttach call does not inject the fields again.
     */
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix. When set, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    public boolean isContextAvailable;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component context, so views inflated for this fragment
        // can reach Hilt bindings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Builds the wrapper only once; later calls keep the first one even if the base context has
     * changed.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ConsentDialogFragment() {}

    public Hilt_ConsentDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix flag off, this returns null the way a plain
        // fragment would, instead of a stale wrapper.
        if (super.getContext() == null && !this.isContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build view models that take injected parameters.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and
        // exactly one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment was already wrapped for a different activity, which would happen
        // if a retained instance were attached again.
        FlowUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The cast requires the concrete instance to be a ConsentDialogFragment, and the component
        // to implement ConsentDialogCallback.
        if (!this.injected) {
            this.injected = true;
            ((ConsentDialogCallback) generatedComponent()).onConsentDialog((ConsentDialogFragment) this);
        }
    }
}
