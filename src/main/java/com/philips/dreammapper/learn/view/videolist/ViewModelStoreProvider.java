/*
 * Returns what ViewModelStores.resolveViewModelStore yields for the Lazy entry and the string
 * "owner.viewModelStore", evaluated on every invoke.
 */
package com.philips.dreammapper.learn.view.videolist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy backStackEntry;

   public ViewModelStoreProvider(Lazy backStackEntry) {
      super(0);
      this.backStackEntry = backStackEntry;
   }

   public final Object invoke() {
      return ViewModelStores.resolveViewModelStore(this.backStackEntry, "owner.viewModelStore");
   }
}
