/*
 * Store producer for ProgressDialogFragment's view model lazy. It passes the fragment and the
 * label "requireActivity().viewModelStore" to ViewModelStoreUtil.requireViewModelStore and returns
 * whatever store that call gives back.
 */
package com.philips.dreammapper.manualsync;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStoreUtil;

public final class FragmentViewModelStoreProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return ViewModelStoreUtil.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
