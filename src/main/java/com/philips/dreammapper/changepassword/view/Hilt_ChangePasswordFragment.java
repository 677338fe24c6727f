/*
 * Connects ChangePasswordFragment to Hilt injection. The fragment's context is wrapped once in a
 * component context wrapper. Every inflater is cloned onto a new wrapper, so inflated views
 * resolve their dependencies through Hilt. Both onAttach overloads set up the wrapper and then
 * inject the fragment's members exactly once.
 */
package com.philips.dreammapper.changepassword.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.changepassword.ui.FragmentBinder;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChangePasswordFragment extends BaseFragment {
   public ContextWrapper contextWrapper;
   public boolean contextInjected;
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive the Hilt wrapper context instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeInjector() {
      // The wrapper is created only on the first call. Later calls reuse it, even after detach.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // This returns null, like a detached fragment, unless the fix-disabled flag that was
      // recorded when the wrapper was built says to keep it.
      if(super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.initializeInjector();
      return this.contextWrapper;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Throws IllegalStateException if an existing wrapper belongs to a different activity, which
      // happens when the fragment is attached to a new activity.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeInjector();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeInjector();
      this.injectOnce();
   }

   @Override
   public void injectOnce() {
      // Both onAttach overloads call this, so the flag turns every call after the first into a
      // no-op and bind runs once.
      if(!this.injected) {
         this.injected = true;
         ((FragmentBinder)this.generatedComponent()).bind((ChangePasswordFragment)this);
      }

   }
}
