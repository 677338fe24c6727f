/*
 * Makes the FAQ page's context carry Hilt's component and passes the fragment to onFaqReady on
 * that component. On attach, the wrapper is created from the host context if it does not exist
 * yet, and then inject runs; the injected flag limits onFaqReady to one call per instance.
 * Inflaters from onGetLayoutInflater are cloned onto a wrapper of the same kind, so views inflated
 * by this fragment see the component too.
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

import help.observers.FaqObserver;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FaqFragment extends BaseFragment {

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
        // The fragment reports no context while it has no host context, unless
        // FragmentGetContextFix's flag, read when the wrapper was built, says to keep returning
        // the wrapper.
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
        // Reattaching to the same activity passes this check; a different activity fails it before
        // the old wrapper can be reused.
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
            ((FaqObserver) generatedComponent())
                    .onFaqReady((FaqFragment) this);
        }
    }
}
