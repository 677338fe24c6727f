/*
 * Supplies the ViewModelStore for SelroFenFragment's ViewModel by passing the owner Lazy itself,
 * not its value, with a label to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.selrofen.view;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Lazy lazy;

   @Override
   public Object invoke() {
      return ViewModelStores.resolveViewModelStore(this.lazy, "owner.viewModelStore");
   }

   public ViewModelStoreSupplier(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }
}
