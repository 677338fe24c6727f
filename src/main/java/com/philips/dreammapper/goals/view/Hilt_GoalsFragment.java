/*
 * Gives GoalsFragment a component-backed context and one-time injection, which its view model
 * setup sits on top of. Both onAttach overloads ensure the context wrapper exists and then inject.
 * getContext and the layout inflater return the wrapper rather than the host context. The wrapper,
 * once built, stays for the fragment's life, and attaching it to a different activity is rejected.
 */
package com.philips.dreammapper.goals.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import goals.ui.callbacks.GoalsFragmentCallback;

public abstract class Hilt_GoalsFragment extends BaseFragment {
   /**
    * Built on first need by ensureContextWrapper and reused afterwards; nothing clears it.
    */
   public ContextWrapper componentContextWrapper4;
   public boolean hiltContextReady;
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the component context into every view this fragment inflates.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      if (this.componentContextWrapper4 == null) {
         Context context = super.getContext();
         this.componentContextWrapper4 = FragmentComponentManager.createContextWrapper(context, this);
         // Stored only when the wrapper is first created, for getContext's null decision.
         this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null when there is no host context and the flag is false, which includes every
      // call before the wrapper has been built.
      if (super.getContext() == null && !this.hiltContextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContextWrapper4;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContextWrapper4;
      boolean sameActivity = true;
      if (componentContext != null) {
         Context attachedActivity = FragmentComponentManager.findActivity(componentContext);
         // An identity mismatch between the wrapper's activity and the new one makes checkState
         // throw.
         if (attachedActivity != activity) {
            sameActivity = false;
         }
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public void injectOnce() {
      // Set before injecting, so the repeated call from the other onAttach overload is a no-op.
      if (!this.injected) {
         this.injected = true;
         GoalsFragment fragment = (GoalsFragment) this;
         ((GoalsFragmentCallback) this.generatedComponent()).onGoalsEvent(fragment);
      }
   }
}
