/*
 * Factory producer for ProgressDialogFragment's view model lazy. It returns the hosting activity's
 * default ViewModelProvider.Factory and throws if the fragment has no activity.
 */
package com.philips.dreammapper.manualsync;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class FragmentFactoryProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
