/*
 * Contract whose input is already the Intent to launch; the returned result code and Intent are
 * wrapped together in an ActivityResult.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughContract extends ActivityResultContract {
   public PassThroughContract() {
   }

   @Override
   public Intent createIntent(Context context, Object o) {
      Intent input = (Intent) o;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // The given Intent object itself is returned and launched.
      return input;
   }

   @Override
   public Object parseResult(int resultCode, Intent intent) {
      return new ActivityResult(resultCode, intent);
   }
}
