/*
 * Turns a supplier into a ViewModelStoreOwner source. Each call invokes the wrapped function and
 * casts the result, throwing ClassCastException if it is not an owner.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
   public final Function0 supplier;

   @Override
   public Object invoke() {
      return (ViewModelStoreOwner)this.supplier.invoke();
   }

   public OwnerSupplier(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }
}
