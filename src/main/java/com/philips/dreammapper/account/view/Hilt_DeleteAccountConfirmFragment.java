/*
 * Base class that adds Hilt injection to DeleteAccountConfirmFragment. On attach it creates a
 * component context wrapper once and hands this fragment to the generated component's
 * onDeleteAccountRequested, at most once per instance. getContext and the layout inflater return
 * that wrapper instead of the plain host context.
 */
package com.philips.dreammapper.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import account.DeleteAccountListener;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flowutils.FlowUtils;

public abstract class Hilt_DeleteAccountConfirmFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextReady;
   public boolean injected;

   public Hilt_DeleteAccountConfirmFragment() {
      this.injected = false;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Every inflater request gets a new wrapper built from the inflater and this fragment, so
      // views inflated here see the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is created on the first call only; the flag stored beside it comes from the
      // host context seen at that moment.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null only when the host context is missing and the stored flag is false; in every
      // other case it returns the wrapper, building it first if needed.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // On a later attach, the existing wrapper's activity is compared with the new one; a
      // mismatch passes false to FlowUtils.checkState with the message below.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      FlowUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Setting injected before calling the component means a second onAttach, or a call made
      // during injection, skips injection.
      if (!this.injected) {
         this.injected = true;
         ((DeleteAccountListener)this.generatedComponent()).onDeleteAccountRequested((DeleteAccountConfirmFragment)this);
      }

   }
}
