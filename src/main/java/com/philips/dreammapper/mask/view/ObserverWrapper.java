/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each changed value to
 * that function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function count as the same observer.
 */
package com.philips.dreammapper.mask.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   public ObserverWrapper(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final boolean equals(Object object) {
      // Any other object that is both an Observer and a FunctionAdapter is compared by its
      // delegate function.
      if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) return false;
      return Intrinsics.areEqual(this.function, ((FunctionAdapter) object).getFunctionDelegate());
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object object) {
      this.function.invoke(object);
   }
}
