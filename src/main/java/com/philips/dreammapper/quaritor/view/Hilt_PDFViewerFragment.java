/*
 * Base for PDFViewerFragment that wires it into Hilt. Both onAttach overloads create a cached
 * component ContextWrapper through ensureContextWrapper, then call injectOnce, which hands the
 * fragment to the generated component's PDFViewerFragmentInjector. getContext and the cloned
 * layout inflater expose that wrapper, so later context lookups and inflated views see the
 * component context. The attach steps must run before injected members are used.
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

import quaritor.callbacks.PDFViewerFragmentInjector;

public abstract class Hilt_PDFViewerFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper so that views inflated for this fragment are
    // created with the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Caches a {@link ContextWrapper} for {@link #getContext()} to return, creating it if necessary.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Records the library flag for this context; getContext uses it to decide whether to keep
      // returning the wrapper after the fragment's own context is gone.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when the flag is false, there is no context to wrap, so null
    // is returned and no wrapper is built.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper from an earlier attach belongs to a different activity, because the
    // cached wrapper would point at the old one.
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
    // The flag is set before injecting, so repeated attaches do not inject twice.
    if (!injected) {
      injected = true;
      ((PDFViewerFragmentInjector) generatedComponent()).injectPDFViewerFragment(((PDFViewerFragment) this));
    }
  }
}
