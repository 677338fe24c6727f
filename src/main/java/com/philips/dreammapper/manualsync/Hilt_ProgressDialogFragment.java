/*
 * Hilt base of ProgressDialogFragment. It builds the fragment's dependency component lazily and
 * wraps the context and layout inflater so that injected views resolve through it. Injection
 * happens once, on the first attach, when the component is cast to ProgressDialogListener and
 * handed the fragment. getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's fragment factory.
 */
package com.philips.dreammapper.manualsync;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.philips.platform.uid.view.widget.AlertDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import manualsync.ProgressDialogListener;

public abstract class Hilt_ProgressDialogFragment extends AlertDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectedOnAttach = false;
   public ContextWrapper contextWrapper;
   public boolean injected;

   @Override
   public final Object generatedComponent() {
      // The outer check avoids taking the lock once the manager exists; the inner one stops two
      // threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto the Hilt context wrapper, so views inflated by this fragment
      // see the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Stores whether the getContext fix is disabled; when it is true, getContext returns the
         // wrapper even after super.getContext() has become null.
         this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null once detached unless the fix flag is set, in which case the stale wrapper is
      // returned.
      if (super.getContext() != null || this.injected) {
         this.initContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException when an existing wrapper belongs to a different activity,
      // meaning the fragment was kept across activities.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   public void injectIfNeeded() {
      // Fragment.onAttach(Context) also calls the Activity overload, so both run; this flag keeps
      // injection to one call.
      if (!this.injectedOnAttach) {
         this.injectedOnAttach = true;
         ((ProgressDialogListener)this.generatedComponent()).onProgressDialog((ProgressDialogFragment)this);
      }

   }
}
