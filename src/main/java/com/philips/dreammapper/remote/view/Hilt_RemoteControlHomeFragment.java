/*
 * Base for the remote control home fragment that gives it a component-aware context and injects it
 * once through the component's visitHome. Both onAttach overloads build the context wrapper first
 * and then call injectOnce; the injected flag turns every later call into a no-op. getContext and
 * onGetLayoutInflater hand out the wrapper, so lookups and inflated views resolve through this
 * fragment's component. componentContext, contextReady and injected are set during attach and are
 * never cleared here.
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

import app.remote.callbacks.HomeFragmentVisitor;

public abstract class Hilt_RemoteControlHomeFragment extends BaseFragment {

  public ContextWrapper componentContext;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The cloned inflater carries a wrapper bound to this fragment, so views it inflates reach the
    // fragment's component.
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
      // contextReady stores the flag read from the base context; getContext checks it when the
      // base context later becomes null.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with contextReady false, this returns null instead of the old
    // wrapper; with contextReady true the wrapper stays available while detached.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows a second attach only to the activity the existing wrapper already resolves to; any
    // other activity makes the check throw IllegalStateException.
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
      // Marking injected first makes repeated attaches skip injection; the cast assumes this
      // object is a RemoteControlHomeFragment.
      injected = true;
      ((HomeFragmentVisitor) this.generatedComponent())
          .visitHome(((RemoteControlHomeFragment) this));
    }
  }
}
