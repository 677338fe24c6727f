/*
 * Supplies the view model store by passing the lazily held owner to
 * ViewModelStores.resolveViewModelStore, together with a descriptive string.
 */
package com.philips.dreammapper.mask.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

   public final Lazy owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ViewModelStores.resolveViewModelStore(owner, "owner.viewModelStore");
   }
}
