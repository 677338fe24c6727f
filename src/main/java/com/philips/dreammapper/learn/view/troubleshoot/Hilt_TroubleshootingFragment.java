/*
 * Base for the troubleshooting fragment that wraps its context in a Hilt component context and
 * injects dependencies on attach. Both onAttach overloads build the wrapper lazily through
 * ensureContextWrapper and then call injectOnce. injectOnce binds the concrete fragment through
 * the generated component only on its first run. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so inflated views and context lookups see the component.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import app.troubleshoot.TroubleshootCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TroubleshootingFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards injectOnce, so a second attach does not bind again.
     */
    public boolean injected = false;

    public Hilt_TroubleshootingFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context, null is returned unless the fix is disabled. In that case a
        // wrapper is still created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a retained fragment is re-attached to a different activity, its wrapper still points
        // at the old one, so that case fails this state check.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // com.philips.dreammapper.main.view.BaseFragment
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((TroubleshootCallback) generatedComponent()).bind((TroubleshootingFragment) this);
        }
    }
}
