/*
 * Hilt base class for QuariTorFragment. It supplies a cached component ContextWrapper through
 * getContext and through a cloned layout inflater. It injects the fragment once through
 * QuariTorFragmentInjector. Both onAttach overloads run super.onAttach, then ensureContextWrapper,
 * then injectOnce, so the wrapper is ready before dependencies are injected.
 */
package com.philips.dreammapper.quaritor.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import quaritor.callbacks.QuariTorFragmentInjector;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

public abstract class Hilt_QuariTorFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the inflater bound to a component wrapper, so views inflated for this
    // fragment use the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Caches a {@link ContextWrapper} for {@link #getContext()} to return, creating it if necessary.
   */
  public final void ensureContextWrapper() {
    // Lazily builds the wrapper from the current base context; an existing wrapper is never
    // replaced.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Keeps the library flag for this context; getContext reads it when the base context is
      // null.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when the base context is null and the flag is false; otherwise the
    // cached wrapper is returned.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper already exists for a different activity than the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Marks the fragment injected first, so later attaches skip the injector call.
    if (!injected) {
      injected = true;
      ((QuariTorFragmentInjector) generatedComponent()).injectQuariTorFragment(((QuariTorFragment) this));
    }
  }
}
