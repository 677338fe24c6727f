/*
 * Connects VideoDetailFragment to Hilt. getContext and layout inflation both return a
 * fragment-bound ContextWrapper instead of the host context. The fragment is handed to its
 * generated component once, on its first attach. The wrapper is built on the first attach or
 * getContext call and then kept, so a later attach must come from the same activity.
 */
package com.philips.dreammapper.learn.view.videoDetail;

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

import video.VideoDetailFragmentListener;

public abstract class Hilt_VideoDetailFragment extends BaseFragment {
  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the fragment-bound wrapper as their context, not
    // the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the library's getContext fix is disabled this becomes true, so getContext keeps
      // returning the wrapper even after the host context is gone.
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
    // Throws IllegalStateException if the wrapper cached from an earlier attach belongs to another
    // activity, because that wrapper is never rebuilt.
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
    // Both onAttach overloads call this, and one attach can reach both, so the flag is set before
    // the component call and injection runs a single time.
    if (!injected) {
      injected = true;
      ((VideoDetailFragmentListener) generatedComponent()).onFragmentAttached((VideoDetailFragment) this);
    }
  }
}
