/*
 * Wires dependency injection into the therapy card fragment. On attach it wraps the host context
 * in a component-aware ContextWrapper and injects the fragment through the generated component's
 * bindTherapyCard. getContext and onGetLayoutInflater hand out that wrapped context, so inflated
 * views and lookups resolve against the fragment's component. ensureContextWrapper must run before
 * injectOnce, and the injected flag stops repeated attaches from binding the fragment twice.
 */
package com.philips.dreammapper.dashboard.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dashboard.TherapyCardFragmentListener;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_TherapyCardFragment extends BaseFragment {
    /**
     * Built lazily by ensureContextWrapper and kept afterwards; onAttach(Activity) uses it to
     * detect reattachment to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from the library flag; when true, getContext still returns the existing wrapper after
     * super.getContext() has become null.
     */
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated through it see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call, while the wrapper is null, builds it; later calls keep that first
     * wrapper even if the host context has changed.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the flag is false.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, otherwise
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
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
        // Both onAttach overloads and every later attach reach this method, but the flag lets the
        // binding run only once per instance.
        if (!injected) {
            this.injected = true;
            ((TherapyCardFragmentListener) this.generatedComponent()).bindTherapyCard((TherapyCardFragment)(this));
        }
    }
}
