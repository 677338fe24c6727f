/*
 * Adapts a Kotlin Function1 to a LiveData Observer by forwarding each changed value to it. It
 * defines equality by the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package com.philips.dreammapper.manualsync;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ProgressObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public ProgressObserver(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Any Observer that is also a FunctionAdapter is compared by its delegate, and everything
      // else is unequal; hashCode uses the same function, so the two stay consistent.
      boolean sameKind = other instanceof Observer && other instanceof FunctionAdapter;
      return sameKind ? (Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate())) : false;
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
