/*
 * Base for the login fragment. It wraps the fragment's context in a component-manager context
 * wrapper and runs injection once when the fragment is attached. The inflater from
 * onGetLayoutInflater and the context from getContext both go through that wrapper, and
 * ensureContextWrapper creates it lazily. Both onAttach overloads first ensure the wrapper and
 * then call injectOnce. The componentInjected flag makes sure the login observer hears about this
 * fragment only on the first attach.
 */
package com.philips.dreammapper.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flowutils.FlowUtils;

import login.observers.LoginObserver;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LoginFragment extends BaseFragment {

    /**
     * Stays null until first attach or first getContext call. After that it is kept for the
     * fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    public boolean contextReady;
    public boolean componentInjected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into the wrapped context, so views inflated by this fragment see
        // the wrapper rather than the raw context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // This is guarded so the wrapper and the flag are computed once. Later calls reuse the
        // wrapper built for the first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the base context is null and the fix flag was not set, which is
        // the case before attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The state check gets false when a wrapper already exists for a different activity. That
        // is the case of a retained fragment being reattached elsewhere.
        FlowUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    // Injects the component only the first time the fragment is attached.
    @Override
    public void injectOnce() {
        if (!componentInjected) {
            componentInjected = true;
            ((LoginObserver) generatedComponent()).onLoginReady((LoginFragment) this);
        }
    }
}
