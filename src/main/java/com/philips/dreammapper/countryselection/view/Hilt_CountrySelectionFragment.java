/*
 * Hilt's base for CountrySelectionFragment. It replaces the plain host context with a component
 * context wrapper, hands out layout inflaters bound to that wrapper, and injects the fragment's
 * fields once, on first attach. Both onAttach overloads build the wrapper before injecting, and
 * getContext builds it lazily as well.
 */
package com.philips.dreammapper.countryselection.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.flowutils.FlowUtils;

import app.countryselection.CountrySelectionCallback;

import contexts.ContextHelper;

public abstract class Hilt_CountrySelectionFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean hasComponentContext;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper makes views the fragment inflates resolve their
        // context through the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built only once; a later attach keeps the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = ContextHelper.isHiltAttached(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, with no host context and no flag set, this returns null, as the
        // platform's getContext does.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A second attach to a different activity fails this check, because the existing wrapper
        // still points at the first activity.
        FlowUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag keeps the two onAttach overloads, which both run during one attach, from
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((CountrySelectionCallback) generatedComponent()).inject((CountrySelectionFragment) this);
        }
    }
}
