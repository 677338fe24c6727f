/*
 * Base class that ties Hilt injection into TellaRaFragment's lifecycle. The fragment's context and
 * its layout inflater are wrapped through FragmentComponentManager; the context wrapper is built
 * the first time it is needed and then reused. Both onAttach overloads make sure the wrapper
 * exists and then call injectOnce. The injected flag lets that hand the fragment to the
 * component's attachFragment a single time.
 */
package com.philips.dreammapper.contactconsent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.torrotor.TellaRaListener;
import app.flowutils.FlowUtils;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_TellaRaFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean fragmentContextFlag;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper; when this flag is true, getContext keeps
            // returning the wrapper even after the base context has become null.
            this.fragmentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null once the base context is gone, unless the flag recorded at wrapper creation
        // says to keep returning the wrapper.
        if (super.getContext() == null && !this.fragmentContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = false;
        // The check passes when no wrapper exists yet or when the wrapper belongs to this same
        // activity; attaching to a different activity fails it.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        FlowUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            // The flag is set before the call, so a later attach never injects again, even if this
            // call throws.
            this.injected = true;
            ((TellaRaListener) generatedComponent()).attachFragment((TellaRaFragment) this);
        }
    }
}
