/*
 * Wraps the fragment's context so that Hilt's component is reachable from it. The first time the
 * fragment is attached, it passes itself to onContactReady on the component returned by
 * generatedComponent(). initContextWrapper builds the wrapper once and must run before inject, and
 * both onAttach overloads call them in that order. getContext returns null while the fragment has
 * no host context, unless the flag taken from FragmentGetContextFix says to keep returning the
 * wrapper.
 */
package com.philips.dreammapper.help.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import help.observers.ContactFragmentObserver;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ContactFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean contextInjected;

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context cContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(cContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails with an IllegalStateException if a wrapper already exists for a different
        // activity, because the wrapper from the first attach would otherwise be reused for the
        // new one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    public void inject() {
        // The injected flag makes a reattach skip onContactReady.
        if (!injected) {
            injected = true;
            ((ContactFragmentObserver) generatedComponent())
                    .onContactReady((ContactFragment) this);
        }
    }
}
