/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction, casting each result to
 * byte[].
 */
package pridarex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.BiFunction;

public final class ByteArrayBiFunction implements BiFunction {
   public final Function2 function;

   @Override
   public final Object apply(Object first, Object second) {
      Function2 target = this.function;
      Intrinsics.checkNotNullParameter(target, "$tmp0");
      // A non-byte[] result throws ClassCastException here; a null result passes the cast.
      return (byte[]) target.invoke(first, second);
   }

   public ByteArrayBiFunction(Function2 function) {
      this.function = function;
   }
}
