/*
 * Base class that wires ForgotPasswordStatusFragment into Hilt: it wraps the fragment's context
 * and layout inflater in component context wrappers and, on first attach, passes the fragment to
 * openPasswordStatus on the object returned by generatedComponent(). Both onAttach overloads call
 * super first so super.getContext() is set, then build the wrapper, then inject. The injected flag
 * limits injection to one run per instance.
 */
package com.philips.dreammapper.forgetpassword.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flowutils.FlowUtils;
import app.forgotpassword.PasswordStatusNavigator;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ForgotPasswordStatusFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean contextInitialized;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see a context wrapper tied to this fragment
    // rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Builds the wrapper only once, so a later attach reuses it; that reuse is why
   * onAttach(Activity) checks the activity has not changed.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // If isFragmentGetContextFixDisabled returned false, contextInitialized is false and a
    // fragment with no base context reports null; if it returned true, the stored wrapper is
    // returned even after detach.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }

    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a second attach to a different activity, because the wrapper from the first attach
    // would keep pointing at the old one.
    FlowUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(componentContext) == activity,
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
    if (!injected) {
      injected = true;
      ((PasswordStatusNavigator) generatedComponent()).openPasswordStatus((ForgotPasswordStatusFragment) this);
    }
  }
}
