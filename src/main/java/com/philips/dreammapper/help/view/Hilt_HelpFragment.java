/*
 * Connects the help fragment to Hilt. It builds a context wrapper around the host context and
 * clones layout inflaters onto such a wrapper. On first attach it passes the fragment to
 * onHelpReady on the component from generatedComponent(). Both onAttach overloads create the
 * wrapper before calling inject, and the wrapper and its flag are kept once set, so later attaches
 * reuse them.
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

import help.observers.HelpObserver;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_HelpFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean contextInjected;

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Only a call made while componentContext is null builds anything; later calls do nothing,
     * even if the host context has changed in between.
     */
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
        // Only the Activity overload checks that a repeated attach targets the same activity as
        // the existing wrapper.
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
        if (!injected) {
            injected = true;
            ((HelpObserver) generatedComponent())
                    .onHelpReady((HelpFragment) this);
        }
    }
}
