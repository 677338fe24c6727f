/*
 * Base for EnterDsnFragment that supplies a Hilt-aware context and injects dependencies before the
 * fragment is used. Each onAttach overload calls ensureContextWrapper and then injectOnce.
 * getContext and onGetLayoutInflater expose the wrapper, so inflated views and context lookups go
 * through the fragment's component. Injection finishes during attach, before EnterDsnFragment's
 * onCreate reads its ViewModel.
 */
package com.philips.dreammapper.adddevice.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import adddevice.EnterDsnFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EnterDsnFragment extends BaseFragment {

    /**
     * Lazily created wrapper around the host context. It stays in place after detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext still returns the wrapper once the base context is gone.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The flag is read at the same moment the wrapper is built, so both stay fixed for the
            // fragment's lifetime.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A null wrapper marks the first attach. Otherwise the wrapper's activity must be the same
        // one, or IllegalStateException is thrown.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag flips before the injector call and is never cleared, so injection runs at most
        // once.
        if (!injected) {
            injected = true;
            ((EnterDsnFragmentInjector) generatedComponent()).injectEnterDsnFragment((EnterDsnFragment) this);
        }
    }
}
