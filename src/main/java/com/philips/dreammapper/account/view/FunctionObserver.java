/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface. onChanged forwards
 * each value to the function, and hashCode and getFunctionDelegate expose that same function.
 */
package com.philips.dreammapper.account.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

// Lets a function observe LiveData; equality follows the wrapped function.
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      // Only another Observer that is also a FunctionAdapter can match, and it matches when its
      // delegate function equals this one, even when the wrapper is a different instance.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         isEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         isEqual = false;
      }

      return isEqual;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }
}
