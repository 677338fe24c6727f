/*
 * Gives the profile fragment a Hilt component context and injects it on first attach.
 * ensureContextWrapper builds the wrapper around the fragment's own context once. getContext and
 * onGetLayoutInflater then hand out that wrapper, so injected views and callers share it. Both
 * onAttach overloads build the wrapper before injectOnce, which binds only once.
 */
package com.philips.dreammapper.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flowutils.FlowUtils;

import profile.ProfileFragmentBinder;

public abstract class Hilt_ProfileFragment extends BaseFragment {

    public ContextWrapper componentContext;

    /**
     * Read only when the wrapper is built, so it stays false until the first ensureContextWrapper
     * call.
     */
    public boolean disableGetContextFix;

    /**
     * Both onAttach overloads call injectOnce, so this flag keeps the binding to a single run.
     */
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component wrapper as their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no context and the flag unset, this returns null instead of building a wrapper.
        // Before the first attach the flag is always unset, so it returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // The wrapper is built once and never replaced. This check compares a reattach's activity
        // with the one held by the existing wrapper, which would otherwise still point at the
        // first activity.
        FlowUtils.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt"
                        + " Fragments should not be retained.");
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
        if (!injected) {
            injected = true;
            // The generated component is cast to this binder, and the fragment is cast to
            // ProfileFragment. The concrete subclass must be ProfileFragment.
            ProfileFragmentBinder bindings = ((ProfileFragmentBinder) generatedComponent());
            bindings.bindProfileFragment((ProfileFragment) this);
        }
    }
}
