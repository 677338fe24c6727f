package com.philips.dreammapper.registration.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.registration.SyveRaDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of SyveRaDialogFragment (written like the other dialogs' bases): the component context
 * and the injection through SyveRaDialogFragmentInjector (its pager adapter).
 */
public abstract class Hilt_SyveRaDialogFragment extends DialogFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean contextInjected;

    public boolean injected = false;

    public Hilt_SyveRaDialogFragment() {}

    public Hilt_SyveRaDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked locking. The volatile field makes a fully built manager visible to other
     * threads, and the lock stops two managers from being created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Views inflated with this inflater get a context wrapper tied to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The wrapper is built only once. contextInjected is read only at that first call.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * While detached this returns null, unless the flag captured at first wrapping says otherwise,
     * in which case the earlier wrapper is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The wrapper keeps the first activity, so attaching to a different activity fails here.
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

    /**
     * Both onAttach overloads call this. androidx's onAttach(Context) also calls
     * onAttach(Activity), and the flag keeps the observer call to a single run.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SyveRaDialogFragmentInjector) generatedComponent())
                    .injectSyveRaDialogFragment((SyveRaDialogFragment) this);
        }
    }
}
