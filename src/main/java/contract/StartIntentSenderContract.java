/*
 * Contract for launching an IntentSender: the request is wrapped as an extra in an Intent with a
 * dedicated action, and whatever comes back is returned as an ActivityResult of result code and
 * data.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntentSenderContract extends ActivityResultContract {
   public StartIntentSenderContract() {
   }

   @Override
   public Intent createIntent(Context context, Object o) {
      IntentSenderRequest input = (IntentSenderRequest) o;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      Intent request = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
      // The request is attached under the extra key paired with the action, so the launching side
      // can unpack it.
      Intent result = request.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
      Intrinsics.checkNotNullExpressionValue(result, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
      return result;
   }

   @Override
   public Object parseResult(int resultCode, Intent intent) {
      // No result code is filtered out; every code is wrapped with the returned Intent as is.
      return new ActivityResult(resultCode, intent);
   }
}
