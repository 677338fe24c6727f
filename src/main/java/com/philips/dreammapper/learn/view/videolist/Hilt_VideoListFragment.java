/*
 * Connects VideoListFragment to Hilt. getContext and the layout inflater both hand out a
 * ContextWrapper bound to this fragment, created on first need and cached. Attaching then passes
 * the fragment once to attachVideoList on the generated component.
 */
package com.philips.dreammapper.learn.view.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.learn.apnea.VideoListCallback;

public abstract class Hilt_VideoListFragment extends BaseFragment {
  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment-bound wrapper rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // True only when the library's getContext fix is disabled; in that case getContext goes on
      // returning the cached wrapper after the host context becomes null.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** ensureContextWrapper must be called first to properly set contextInitialized.  */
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
    ContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when the cached wrapper was made for a different activity,
    // since ensureContextWrapper never replaces it.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
    // The flag is set first, so the second onAttach overload reached during the same attach does
    // not inject again.
    if (!injected) {
      injected = true;
      ((VideoListCallback) generatedComponent()).attachVideoList((VideoListFragment) this);
    }
  }
}
