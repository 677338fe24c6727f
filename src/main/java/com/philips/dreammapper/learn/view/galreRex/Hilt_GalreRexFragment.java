/*
 * Gives the fragment a Hilt context wrapper and runs member injection once on attach.
 * ensureContextWrapper builds the wrapper lazily from the base context, and both getContext and
 * the layout inflater go through it. Both onAttach overloads create the wrapper before calling
 * injectOnce, which passes the fragment to the generated component's onFragmentReady.
 */
package com.philips.dreammapper.learn.view.galreRex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.learn.galrerex.GalreRexFragmentBinder;

/**
 * Base for GalreRexFragment. It wraps the fragment's context and runs injection when the
 * fragment attaches.
 */
public abstract class Hilt_GalreRexFragment extends BaseFragment{

    /**
     * Null until the first ensureContextWrapper call, and never reset here.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from the base context at the same moment the wrapper is first created.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    /**
     * Cloning the inflater with the wrapped context makes inflated views see the Hilt context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context appContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(appContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached the base context is null, and this returns null. Before
        // the first ensureContextWrapper the flag is still false, so that case also returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, otherwise this
        // throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // The flag is set before injecting, so a second attach or a re-entrant call does not
        // inject again.
        if (!injected) {
            injected = true;
            ((GalreRexFragmentBinder) generatedComponent()).onFragmentReady((GalreRexFragment) this);
        }
    }



}
