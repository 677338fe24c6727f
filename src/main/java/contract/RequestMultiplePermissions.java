/*
 * Contract for asking for several runtime permissions at once: the input array is packed into a
 * request Intent, an immediate answer is given when nothing needs asking, and the returned Intent
 * is turned into a map from each permission name to whether it was granted.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import compat.DrawableHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import collections.EmptyList2;
import collections.ListReturns;
import collections.ListSizing;
import collections.MapCapacity;

public final class RequestMultiplePermissions extends ActivityResultContract {
   @Override
   public Intent createIntent(Context context, Object o) {
      String[] input = (String[]) o;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // The names travel under the extras key that parseResult later reads back together with the
      // grant results.
      Intent result = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
      Intrinsics.checkNotNullExpressionValue(result, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
      return result;
   }

   // Answers at once when every requested permission is already granted.
   @Override
   public SynchronousResult getSynchronousResult(Context context, Object o) {
      String[] input = (String[]) o;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // An empty request is answered at once with the shared empty result, without checking
      // anything.
      if (((Object[])input).length == 0) {
         return new SynchronousResult(EmptyList2.INSTANCE);
      } else {
         boolean allGranted = true;

         boolean granted;
         for(String element : input) {
            // A check result of 0 counts as granted; the loop stops at the first permission that
            // is not granted.
            if (DrawableHelpers.checkSelfPermission(context, element) == 0) {
               granted = true;
            } else {
               granted = false;
            }

            if (!granted) {
               allGranted = false;
               break;
            }
         }

         if (allGranted) {
            // The map is sized from the input count with a floor of 16 and keeps request order,
            // each permission mapped to true.
            int expected = MapCapacity.capacity(input.length);
            Map val = new LinkedHashMap(expected < 16 ? 16 : expected);

            for(String permission : input) {
               val.put(permission, Boolean.TRUE);
            }

            return new SynchronousResult(val);
         } else {
            // Null means no immediate answer exists, so the request Intent has to be launched.
            return null;
         }
      }
   }

   @Override
   public Object parseResult(int resultCode, Intent intent) {
    Map map;
    // -1 is the standard OK result code; any other code, or a missing Intent, yields the empty
    // result.
    if (resultCode == -1 && intent != null) {
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults != null && permissions != null) {
            ArrayList resultList = new ArrayList(grantResults.length);
            
            for (int result : grantResults) {
                // A grant result of 0 becomes true, any other value false.
                resultList.add(Boolean.valueOf(result == 0));
            }
            
            List permissionsList = ArraysKt.toList(permissions);
            Iterator permissionsIterator = permissionsList.iterator();
            Iterator resultIterator = resultList.iterator();
            
            ArrayList combinedList = new ArrayList(Math.min(ListSizing.sizeOrDefault(permissionsList, 10), ListSizing.sizeOrDefault(resultList, 10)));
            
            // Names and results are paired by position and the loop stops at the shorter list: 3
            // names with 2 results give 2 entries.
            while (permissionsIterator.hasNext() && resultIterator.hasNext()) {
                Object permission = permissionsIterator.next();
                Object isGranted = resultIterator.next();
                combinedList.add(new Pair(permission, isGranted));
            }
            
            map = ListReturns.toMap(combinedList);
            return map;
        }
        // A missing name array or grant array also yields the empty result.
        map = EmptyList2.INSTANCE;
        return map;
    }
    map = EmptyList2.INSTANCE;
    return map;
    }

}
