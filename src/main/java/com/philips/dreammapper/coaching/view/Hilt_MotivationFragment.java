/*
 * Acts as the Hilt base for the motivation fragment. It wraps the host context in a component
 * context, insists on a single host activity, and injects the subclass once, on the first
 * onAttach. getContext, both onAttach overloads and ensureContextWrapper share one lazily created
 * wrapper that is kept for the fragment's lifetime.
 */
package com.philips.dreammapper.coaching.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.coaching.ui.MotivationFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MotivationFragment extends BaseFragment {
    /**
     * Created on first need by ensureContextWrapper and never reset here.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was made; when it is true,
     * getContext keeps returning the wrapper after the fragment is detached.
     */
    public boolean contextCreated;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component context so views inflated for this fragment resolve
        // against the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach super.getContext is null, and null is returned unless the flag in
        // contextCreated is set.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity fails the check and throws
        // IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void injectOnce() {
        // Guards against injecting again when the fragment is attached more than once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MotivationFragmentInjector) generatedComponent()).injectMotivationFragment((MotivationFragment) this);
    }
}
