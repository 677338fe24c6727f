package com.philips.dreammapper.registration.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.registration.CameraBinder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base of the QR-code scanner screen (BarcodeCameraScannerFragment, @AndroidEntryPoint): the
 * fragment component context and one injection on attach, as the other screens' Hilt bases.
 */
public abstract class Hilt_BarcodeCameraScannerFragment extends BaseFragment {

    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public boolean injected = false;

    /**
     * Inflation goes through a wrapper tied to this fragment, so inflated views are bound to the
     * fragment and not just the host activity.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Created once, on first attach. hasBaseContext is captured at that point and never updated.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while unattached with no recorded base context. After that the same
        // wrapper is always returned, including once super.getContext is null.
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
        // Rejects re-attachment to a different activity, since the wrapper would still point at
        // the old one.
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

    /**
     * The flag is set first so that the two onAttach overloads, or any repeat attach, inject only
     * once. Fields are unset before onAttach.
     */
    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((CameraBinder) generatedComponent()).bindCamera((BarcodeCameraScannerFragment) this);
        }
    }
}
