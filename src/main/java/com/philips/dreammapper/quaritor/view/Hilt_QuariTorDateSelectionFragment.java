/*
 * Hilt base class for QuariTorDateSelectionFragment. It builds a component ContextWrapper, caches
 * it and returns it from getContext and through the layout inflater. It injects the fragment once
 * through QuariTorDateSelectionFragmentInjector. Both onAttach overloads follow the same order:
 * super.onAttach, then ensureContextWrapper, then injectOnce. Because of that order, the wrapper
 * exists before injection and before any view inflation that uses it.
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

import quaritor.callbacks.QuariTorDateSelectionFragmentInjector;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;

public abstract class Hilt_QuariTorDateSelectionFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated layouts receive a clone of the inflater whose context is a component wrapper around
    // the original inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Caches a {@link ContextWrapper} for {@link #getContext()} to return, creating it if necessary.
   */
  public final void ensureContextWrapper() {
    // Only the first call after a null wrapper creates one; later calls keep the cached instance.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Stores the library flag for this context, which lets getContext keep serving the cached
      // wrapper when the base context has become null.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned rather than a wrapper around
    // nothing.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The precondition allows a first attach, or a re-attach to the same activity as the cached
    // wrapper; a different activity throws.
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
    // Guard flag so the component injects this fragment at most once, however many times it is
    // attached.
    if (!injected) {
      injected = true;
      ((QuariTorDateSelectionFragmentInjector) generatedComponent()).injectQuariTorDateSelectionFragment(((QuariTorDateSelectionFragment) this));
    }
  }
}
