/*
 * Creation-extras producer for ProgressDialogFragment's view model lazy. It returns the hosting
 * activity's default creation extras; requireActivity throws if the fragment is not attached.
 */
package com.philips.dreammapper.manualsync;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   /**
    * The extrasProducer argument is not kept; only the fragment is used.
    */
   public FragmentCreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
