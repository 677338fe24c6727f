/*
 * Base class that adds Hilt injection to AccountFragment. On attach it builds a component context
 * wrapper once and passes this fragment to the generated component's onAccountBound, at most once
 * per instance. getContext and the layout inflater expose that wrapper instead of the plain host
 * context.
 */
package com.philips.dreammapper.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import account.AccountFragmentListener;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.flowutils.FlowUtils;

public abstract class Hilt_AccountFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextReady;
   public boolean injected;

   public Hilt_AccountFragment() {
      this.injected = false;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater in a new context tied to this fragment, so views this
      // fragment inflates see that wrapper rather than the host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is built only on the first call; later calls keep it, together with the flag
      // read at that time.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null only when the host context is gone and the stored flag is false; otherwise it
      // returns the wrapper, creating it if needed.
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
      // A wrapper left from an earlier attach must belong to the same activity; a different
      // activity passes false to FlowUtils.checkState with the message below.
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
      // The flag is set before the component call, so repeated or re-entrant attaches cannot run
      // the injection twice.
      if (!this.injected) {
         this.injected = true;
         ((AccountFragmentListener)this.generatedComponent()).onAccountBound((AccountFragment)this);
      }

   }
}
