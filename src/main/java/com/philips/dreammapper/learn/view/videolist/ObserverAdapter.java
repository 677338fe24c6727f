/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * it.
 */
package com.philips.dreammapper.learn.view.videolist;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverAdapter implements Observer, FunctionAdapter {
   public final Function1 function;

   @Override
   public final boolean equals(Object other) {
      Boolean equal;
      // Equality follows the wrapped function, matching hashCode, so two adapters around one
      // function compare equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         equal = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = null;
      }

      // A null result, from an object that is not an adapter, counts as not equal.
      return equal != null && equal;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object it) {
      this.function.invoke(it);
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   public ObserverAdapter(Function1 function) {
      this.function = function;
   }
}
