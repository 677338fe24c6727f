/*
 * Zero-argument function that produces the ViewModelStore for a lazy ViewModel by passing the held
 * Lazy owner and a label string to ViewModelStores.getViewModelStore.
 */
package com.philips.dreammapper.account.view;

import account.ViewModelStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public final Object invoke() {
      return ViewModelStores.getViewModelStore(this.owner, "owner.viewModelStore");
   }

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }
}
