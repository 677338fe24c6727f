/*
 * Connects VideoDetailFragmentDF to Hilt the same way as the plain fragment. A fragment-bound
 * ContextWrapper is created on the first attach or getContext call and cached, it serves both
 * getContext and inflation, and attachFragment on the generated component runs once.
 */
package com.philips.dreammapper.learn.view.videoDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseDF;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import video.VideoDetailFragmentDFListener;

public abstract class Hilt_VideoDetailFragmentDF extends BaseDF {
  public ContextWrapper contextWrapper;
  public boolean contextInitialized;
  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // With the library's getContext fix disabled this flag turns true, and getContext then
      // returns the cached wrapper even while the host context is null.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapper of this fragment gives inflated views the fragment-bound
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A retained fragment re-attached to a new activity fails here with IllegalStateException,
    // since the cached wrapper still points at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");

    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void injectOnce() {
    // The flag is set before the call, so a second onAttach overload in the same attach, or a
    // later re-attach, skips injection.
    if (!injected) {
      injected = true;
      ((VideoDetailFragmentDFListener) generatedComponent()).attachFragment((VideoDetailFragmentDF) this);
    }
  }
}
