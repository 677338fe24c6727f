/*
 * Gives the about screen an injection context and injects it. Each onAttach overload builds, once,
 * a Hilt context wrapper around the host context, then calls injectOnce. getContext hands out that
 * wrapper instead of the raw context, and onGetLayoutInflater clones the inflater into a wrapper
 * so inflated views resolve the same components.
 */
package com.philips.dreammapper.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.fragments.FragmentInjector;
import app.flowutils.FlowUtils;

public abstract class Hilt_AboutFragment extends BaseFragment {
    public ContextWrapper componentContext;

    public boolean injected;

    /**
     * Guards injectOnce so injection happens at most once per instance, even though both onAttach
     * overloads call it and both may run for one attach.
     */
    public boolean injectCalled = false;

    public Hilt_AboutFragment() {
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Records whether the get-context fix is disabled; getContext uses it to decide
            // whether a detached fragment returns null or still returns the wrapper.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would still hold the old wrapper, so the
        // check fails unless no wrapper exists yet or it belongs to this same activity.
        FlowUtils.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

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
        if (!injectCalled) {
            injectCalled = true;
            ((FragmentInjector) generatedComponent()).injectAboutFragment((AboutFragment) this);
        }
    }
}
