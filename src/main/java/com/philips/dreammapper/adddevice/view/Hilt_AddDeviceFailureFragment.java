/*
 * Base for AddDeviceFailureFragment that attaches a Hilt component context and injects the
 * fragment's dependencies. On attach, ensureContextWrapper builds the wrapper around the host
 * context, and injectOnce then runs the component's injector one time. getContext and
 * onGetLayoutInflater hand out that wrapper, so views inflated in the fragment get its context.
 */
package com.philips.dreammapper.adddevice.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import adddevice.AddDeviceFailureFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AddDeviceFailureFragment extends BaseFragment {

    /**
     * Created once on the first attach or the first getContext call that has a base context. The
     * attach check below compares against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * When false, getContext returns null once the fragment loses its base context, even if a
     * wrapper was built earlier.
     */
    public boolean hasBaseContext;
    public boolean injected = false;


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapped context, so views inflated for this fragment
        // resolve their context through the Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag is set before injecting and never reset. Both attach overloads may run for one
        // attach, yet injection happens only once.
        if (!injected) {
            injected = true;
            ((AddDeviceFailureFragmentInjector) generatedComponent()).injectAddDeviceFailureFragment((AddDeviceFailureFragment) this);
        }
    }
}
