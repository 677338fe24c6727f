/*
 * Base type for a contract that turns an input into a launch Intent and maps the returned result
 * code and Intent back to an output.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {
   public abstract Intent createIntent(Context context, I input);

   /**
    * Returns null by default, meaning no answer exists without launching; subclasses override it
    * to answer at once.
    */
   public SynchronousResult<O> getSynchronousResult(Context context, I input) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public abstract O parseResult(int resultCode, Intent intent);

   public static final class SynchronousResult<T> {
      public final T value;

      public SynchronousResult(T value) {
         this.value = value;
      }
   }
}
