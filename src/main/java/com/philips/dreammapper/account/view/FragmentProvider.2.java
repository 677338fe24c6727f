/*
 * Zero-argument function that returns the fragment given at construction; it starts the owner
 * chain that OwnerProvider and the lazy ViewModel delegates read.
 */
package com.philips.dreammapper.account.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public final Object invoke() {
      return this.fragment;
   }

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
