/*
 * Hilt base for the instructions fragment. It gives the fragment and its inflater a
 * component-aware ContextWrapper, and on first attach asks the generated component to inject the
 * fragment. Both onAttach overloads follow the same order: build the wrapper, then inject. The
 * injected flag makes injection happen once per instance.
 */
package com.philips.dreammapper.selrofen.view;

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

import app.mibevio.TherapyInstructionsFragmentListener;

public abstract class Hilt_SelroFenInstructionsFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextInjected;
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflate = super.onGetLayoutInflater(savedInstanceState);
      // The wrapped context is cloned into the inflater so that views inflated here can reach the
      // fragment's component.
      return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
   }

   public final void ensureContextWrapper() {
      // Created lazily on first need and never replaced afterwards.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // When the fragment is detached the base context is null. Null is returned then, unless the
      // flag recorded when the wrapper was built is true, in which case the existing wrapper is
      // returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // The state check below fails when an existing wrapper belongs to another activity than the
      // one now attaching.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Marking before injecting keeps a repeated attach from injecting twice.
      if (!this.injected) {
         this.injected = true;
         ((TherapyInstructionsFragmentListener)this.generatedComponent()).handleTherapyInstructionsFragment((SelroFenInstructionsFragment)this);
      }

   }
}
