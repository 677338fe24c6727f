/*
 * Supplies the ViewModelStore for the lazy delegate. It hands the lazy owner and a label to
 * ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.changepassword.view;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ViewModelStores.resolveViewModelStore(this.owner, "owner.viewModelStore");
   }
}
