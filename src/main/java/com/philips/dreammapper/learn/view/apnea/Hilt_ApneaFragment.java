/*
 * Gives ApneaFragment Hilt injection. It wraps the fragment's context and layout inflater in
 * component context wrappers, and it injects the fragment on attach. ensureContextWrapper builds
 * the wrapper from the host context on first need. Both onAttach overloads call it before
 * injectOnce, so the wrapper exists when injection runs, and the injected flag makes any later
 * attach skip injection.
 */
package com.philips.dreammapper.learn.view.apnea;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.apnea.ApneaCallback;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ApneaFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean componentContextInjected;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapped context makes views inflated for this fragment use
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // When the get-context fix is disabled this is true, and getContext keeps returning
            // the wrapper even after the host context becomes null.
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity, since the wrapper and the
        // injected dependencies are tied to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag is set before injecting, and the generated component's ApneaCallback then
        // receives this instance as an ApneaFragment.
        if (!this.injected) {
            this.injected = true;
            ((ApneaCallback) generatedComponent()).accept((ApneaFragment) this);
        }
    }
}
