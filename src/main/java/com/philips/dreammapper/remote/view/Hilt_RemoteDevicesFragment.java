/*
 * Base for the remote devices fragment that supplies a component-aware context and injects the
 * fragment once through the component's visitDevices. On either onAttach overload,
 * ensureComponentContext creates the wrapper if none exists, then injectOnce runs injection only
 * on its first call. getContext and onGetLayoutInflater return the wrapper, so lookups and
 * inflated views go through this fragment's component. componentContext, contextReady and injected
 * are written during attach and never reset here.
 */
package com.philips.dreammapper.remote.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.remote.callbacks.DevicesFragmentVisitor;

public abstract class Hilt_RemoteDevicesFragment extends BaseFragment {

  public ContextWrapper componentContext;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflates through a clone whose context is a wrapper bound to this fragment, so inflated
    // views reach its component.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Ensure that the {@link ContextWrapper} is created. This is called by both
   * {@link #onAttach(Context)} and {@link #getContext()}.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextReady holds the flag read from the base context, which getContext consults once
      // that base context is null.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach or after detach when contextReady is false; when it is true, the
    // earlier wrapper is still returned while detached.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching is accepted only with the activity the current wrapper points to; a different
    // activity throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void injectOnce() {
    if (!injected) {
      // The flag is set before the visit, so later attaches never inject twice; the cast needs
      // this object to be a RemoteDevicesFragment.
      injected = true;
      ((DevicesFragmentVisitor) this.generatedComponent())
          .visitDevices(((RemoteDevicesFragment) this));
    }
  }
}
