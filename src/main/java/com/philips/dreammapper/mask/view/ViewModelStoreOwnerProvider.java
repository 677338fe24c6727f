/*
 * Invokes the wrapped function and casts its result to ViewModelStoreOwner, failing with a
 * ClassCastException when a non-null result has another type.
 */
package com.philips.dreammapper.mask.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

   public final Function0 function;

   public ViewModelStoreOwnerProvider(Function0 function) {
      super(0);
      this.function = function;
   }

   @Override
   public Object invoke() {
      return (ViewModelStoreOwner)this.function.invoke();
   }
}
