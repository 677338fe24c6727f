/*
 * Turns a supplier into a ViewModelStoreOwner source. It invokes the wrapped function on every
 * call and casts the result, which throws ClassCastException for a non-owner.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendlyNameOwnerSupplier extends Lambda implements Function0 {
   public final Function0 supplier;

   @Override
   public Object invoke() {
      return (ViewModelStoreOwner)this.supplier.invoke();
   }

   public FriendlyNameOwnerSupplier(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }
}
