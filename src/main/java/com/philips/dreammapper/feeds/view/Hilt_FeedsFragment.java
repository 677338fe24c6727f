/*
 * Prepares the feeds fragment for Hilt injection. Once the fragment is attached, it wraps the host
 * context in a component-aware wrapper and uses that wrapper for getContext() and for the layout
 * inflater. It then injects the fragment a single time through the generated component's
 * bindFeeds.
 */
package com.philips.dreammapper.feeds.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import feeds.FeedsFragmentListener;

public abstract class Hilt_FeedsFragment extends BaseFragment {

  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Builds the wrapper only once; contextInitialized records the fix flag, which decides whether
   * getContext() may return the wrapper while super has no context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to an activity other than the one the existing wrapper was built for.
    Preconditions.checkState(
        (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // Both onAttach overloads call this method; the flag limits binding to one time per instance.
    if (!injected) {
      injected = true;
      ((FeedsFragmentListener)generatedComponent()).bindFeeds((FeedsFragment)this);
    }
  }
}
