/*
 * Hilt base for the friendly-name edit fragment. It wraps the fragment's context and layout
 * inflater in a component-aware ContextWrapper, and asks the generated component to inject the
 * fragment on first attach. Either onAttach overload builds the wrapper and then injects. The
 * injected flag keeps injection to one time per instance, even when both overloads run.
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

import app.mibevio.FriendlyNameEditFragmentListener;

public abstract class Hilt_SelroFenFriendlyNameEditFragment extends BaseFragment {
   public ContextWrapper componentContext;
   public boolean contextInjected;
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflate = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters cloned from this wrapped context let views inflated by the fragment reach its
      // component.
      return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is built once. Later calls keep the first wrapper even if the base context
      // changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // After detach the base context is null. In that case null is returned, unless the flag set
      // in ensureContextWrapper is true; then the wrapper kept from the earlier attach is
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
      // A wrapper from an earlier attach must point to the same activity. Reattaching to a
      // different activity fails the state check below.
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
      // The flag is set before the component is called, so a second onAttach does not inject
      // again.
      if (!this.injected) {
         this.injected = true;
         ((FriendlyNameEditFragmentListener)this.generatedComponent()).handleFriendlyNameEditFragment((SelroFenFriendlyNameEditFragment)this);
      }

   }
}
