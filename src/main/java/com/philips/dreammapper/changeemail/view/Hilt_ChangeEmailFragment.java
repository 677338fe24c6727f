/*
 * Hilt base class that gives the fragment a component-aware context and injects it into
 * ChangeEmailNavigator. getContext and onGetLayoutInflater hand out a wrapper built once from the
 * host context. Both onAttach overloads create that wrapper and inject, and a flag makes injection
 * happen a single time.
 */
package com.philips.dreammapper.changeemail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.click.ChangeEmailNavigator;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flowutils.FlowUtils;


public abstract class Hilt_ChangeEmailFragment extends BaseFragment {
    /**
     * Built lazily by ensureContextWrapper from the base context; reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the Hilt fragment-context flag; decides whether getContext may return the wrapper
     * after detach.
     */
    public boolean hasOriginalContext;
    /**
     * Guards injectOnce so repeated attaches inject only once.
     */
    public boolean injected;

    public Hilt_ChangeEmailFragment() {
        this.injected = false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated from it reach the fragment's
        // component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureContextWrapper() {
        // Runs only the first time; later calls keep the existing wrapper.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.hasOriginalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // Detached and without the flag, this returns null like a plain fragment. Otherwise it
        // returns the wrapper, even after detach.
        if (super.getContext() == null && !this.hasOriginalContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // A second attach must be to the same activity, otherwise checkState fails with this
        // message.
        FlowUtils.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void injectOnce() {
        // Both onAttach overloads reach this method; the flag turns the second call into a no-op.
        if (!this.injected) {
            this.injected = true;
            ((ChangeEmailNavigator) this.generatedComponent()).bindFragment((ChangeEmailFragment) this);
        }
    }
}
