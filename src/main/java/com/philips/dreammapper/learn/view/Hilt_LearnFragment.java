/*
 * Adds Hilt injection to the learn fragment. On attach it wraps the host context in a component
 * context and hands the fragment to onFragmentReady once. getContext and onGetLayoutInflater
 * return that wrapped context, so lookups and inflated views resolve through the fragment's
 * component.
 */
package com.philips.dreammapper.learn.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.Preconditions;
import app.learn.ui.LearnFragmentCallback;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LearnFragment extends BaseFragment {

    /**
     * Created by initContextWrapper on first need and reused after that.
     */
    public ContextWrapper componentContextWrapper;
    public boolean contextWrapperChecked;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled. getContext uses it to decide whether to
            // keep returning the wrapper once the base context is gone.
            contextWrapperChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Without a base context, null is returned unless the fix is disabled; in that case the
        // wrapper is still handed out.
        if (super.getContext() == null && !contextWrapperChecked) {
            return null;
        } else {
            initContextWrapper();
            return componentContextWrapper;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContextWrapper;
        // A repeat attach must come from the same activity as the existing wrapper, so a retained
        // fragment reattached to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    public void injectFragment() {
        // Both onAttach overloads call this, so the flag keeps injection to once per instance.
        if (!injected) {
            injected = true;
            ((LearnFragmentCallback) generatedComponent()).onFragmentReady((LearnFragment) this);
        }
    }
}
