/*
 * Adapts a Kotlin one-argument function to a LiveData Observer that forwards each value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
   public final Function1 function;

   public ObserverAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
      // ObserverAdapter instances.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }
}
