/*
 * Adapts a Kotlin Function1 into a LiveData Observer by passing each changed value to the
 * function. Equality and hash code delegate to the wrapped function, so two adapters that wrap
 * equal functions compare as equal.
 */
package com.philips.dreammapper.changepassword.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
   public final Function1 function;

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         // Another object matches only if it is both an Observer and a FunctionAdapter with an
         // equal delegate.
         return Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   public ObserverAdapter(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      function.invoke(value);
   }
}
