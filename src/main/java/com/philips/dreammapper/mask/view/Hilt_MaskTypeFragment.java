/*
 * Adds Hilt injection to MaskTypeFragment. On attach, through either overload, it builds the
 * component context wrapper before calling injectOnce. Both getContext and the inflater from
 * onGetLayoutInflater expose wrapped contexts, so code and views in the fragment use the component
 * context instead of the raw host context.
 */
package com.philips.dreammapper.mask.view;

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

import app.mask.navigation.MaskTypeFragmentListener;

public abstract class Hilt_MaskTypeFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean disableContextWrapper;
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Runs its body only while the wrapper is null, so later calls keep the first wrapper and the
    * flag value read alongside it.
    */
   public final void ensureContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Once detached the base context is null and null is returned; if the fix is disabled, the
      // previously built wrapper is returned instead.
      if (super.getContext() == null && !this.disableContextWrapper) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Guards against reuse across hosts: the check fails when a wrapper made for one activity
      // meets a different activity.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   // Injects the fragment's dependencies only on the first attach.
   @Override
   public void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((MaskTypeFragmentListener) this.generatedComponent()).handleMaskTypeFragment((MaskTypeFragment) this);
      }

   }
}
