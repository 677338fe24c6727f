/*
 * Base class that ties RemindersFragment into Hilt. It wraps the fragment's context in a Hilt
 * context wrapper and returns that wrapper from getContext and through the layout inflater. It
 * injects the fragment's dependencies once, the first time it is attached. Both onAttach overloads
 * create the wrapper before injecting.
 */
package com.philips.dreammapper.reminders.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import app.reminders.RemindersFragmentInjector;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RemindersFragment extends BaseFragment {
  public ContextWrapper contextWrapper;
  
  public boolean hasHiltComponent;
  
  public boolean injected = false;
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater1 = super.onGetLayoutInflater(paramBundle);
    // Cloning the inflater with the wrapper gives views inflated for this fragment the Hilt
    // context.
    return layoutInflater1.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater1, this));
  }
  
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the getContext fix is disabled, this flag is true and getContext keeps returning the
      // wrapper even after the fragment's own context becomes null.
      this.hasHiltComponent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public Context getContext() {
    if (super.getContext() == null && !this.hasHiltComponent)
      return null; 
    ensureContextWrapper();
    return (Context)this.contextWrapper;
  }
  
  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper stays bound to the first activity, so attaching to a different one fails this
    // check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
  
  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureContextWrapper();
    injectOnce();
  }
  
  @Override
  public void injectOnce() {
    // Both onAttach overloads can run for one attach; setting the flag before inject makes every
    // later call do nothing.
    if (!this.injected) {
      this.injected = true;
      ((RemindersFragmentInjector)generatedComponent()).inject((RemindersFragment)this);
    } 
  }
}
