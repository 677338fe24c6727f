/*
 * Base class that adds Hilt injection to ValidateProviderFragment. On attach it makes a component
 * context wrapper once and passes this fragment to the generated component's onValidateProvider,
 * at most once per instance. getContext and the layout inflater hand out that wrapper in place of
 * the plain host context.
 */
package com.philips.dreammapper.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import account.ValidateProviderCallback;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flowutils.FlowUtils;

public abstract class Hilt_ValidateProviderFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextReady;
   public boolean injected;

   public Hilt_ValidateProviderFragment() {
      this.injected = false;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater into a new wrapper bound to this fragment, so inflated views
      // receive the wrapped context instead of the host one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is created only when none exists; the flag is read from the host context at
      // the same moment and kept afterwards.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Null is returned only when the host context is absent and the stored flag is false;
      // otherwise the wrapper is returned, created first if necessary.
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
      // A wrapper from a previous attach must resolve to the same activity; otherwise
      // FlowUtils.checkState receives false together with the message below.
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
      // The flag flips before the component call, so repeated attaches or re-entry during
      // injection do not inject a second time.
      if (!this.injected) {
         this.injected = true;
         ((ValidateProviderCallback)this.generatedComponent()).onValidateProvider((ValidateProviderFragment)this);
      }

   }
}
