/*
 * Wraps this fragment's context and layout inflater in a Hilt component context and injects its
 * dependencies once when it attaches. Either onAttach overload calls ensureContextWrapper, which
 * builds componentContext from the host context the first time. It then calls injectOnce, which
 * casts generatedComponent() to ForgotUsernameVisitor and visits the concrete
 * ForgotUsernameFragment. After attach, getContext hands out the wrapper instead of the raw host
 * context.
 */
package com.philips.dreammapper.forgotusername.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flowutils.FlowUtils;

import app.forgotusername.visitor.ForgotUsernameVisitor;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ForgotUsernameFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean usesHiltContext;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component wrapper so that views inflated for this fragment
        // get a context tied to its Hilt component, not the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, and later calls reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context at the same moment, and getContext later
            // depends on it.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached (no host context), this returns null like a plain fragment, unless the
        // flag was set, in which case the wrapper is returned anyway.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        } else {
            ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The state check fails when a wrapper already exists but belongs to another activity,
        // which is what a retained fragment reattached to a new activity would produce.
        FlowUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void injectOnce() {
        // The flag is set before the visit, so a second attach, through either overload, does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            ((ForgotUsernameVisitor) this.generatedComponent()).visit((ForgotUsernameFragment) this);
        }

    }
}
