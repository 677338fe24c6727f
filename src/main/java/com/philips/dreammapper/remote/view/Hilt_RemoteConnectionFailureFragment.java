/*
 * Base for the remote connection failure fragment that gives it a component-aware context and
 * injects its dependencies once. Both onAttach overloads first build the context wrapper through
 * ensureComponentContext, then call injectOnce, which hands the fragment to the component's
 * visitConnectionFailure. getContext and onGetLayoutInflater both return the wrapper, so lookups
 * and inflated views resolve through this fragment's component. componentContext, contextReady and
 * injected are set during attach and are never cleared here.
 */
package com.philips.dreammapper.remote.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.remote.callbacks.ConnectionFailureVisitor;

public abstract class Hilt_RemoteConnectionFailureFragment extends BaseFragment {

  public ContextWrapper componentContext;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater around a wrapper tied to this fragment, so views inflated with it see
    // the fragment's component.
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
      // contextReady keeps the flag read from the base context; getContext uses it to decide
      // whether the wrapper may still be returned once the base context is gone.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while contextReady is false, the base context is null and
    // null is returned rather than a stale wrapper; with contextReady true the old wrapper is
    // returned even when detached.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach passes only with the same activity the existing wrapper points to; a
    // different activity fails the check with IllegalStateException.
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
      // The flag is set before injecting, so any later attach skips injection; the cast requires
      // this object to be a RemoteConnectionFailureFragment.
      injected = true;
      ((ConnectionFailureVisitor) this.generatedComponent())
          .visitConnectionFailure(((RemoteConnectionFailureFragment) this));
    }
  }
}
