/*
 * Static helpers used across the app: a bridge that lets a coroutine wait on a Play services Task,
 * formatting and parsing of averages, times and durations, window-coordinate hit testing and point
 * conversion between views, elevation updates for Material shape backgrounds, popup show and
 * dismiss coordination, and index and range checks with descriptive messages. The methods share no
 * state. await relies on ContinuationListener and DirectExecutor to resume the suspended caller,
 * and checkRangeBounds builds its messages through describeIndexError.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import app.analysis.TextAppender;
import kotlin.coroutines.Continuation;
import app.core.StringBuilderAppender;
import app.text.matching.StringPrefixCheck;
import app.text.matching.StringSearch;
import com.google.android.material.shape.CornerTreatment;

import app.ble.command.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import observable.HasView;
import observable.Presentable;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.joda.time.DurationFieldType;


import com.google.android.gms.tasks.Task;


import services.ServiceProvider;

import kotlinx.coroutines.CancellableContinuationImpl;


public class TaskUtils {

   // Returns the task's result right away when it is complete, otherwise suspends until it completes.
   public static Object await(Task task, Continuation continuation) {
      Exception exception;
      if (task.isComplete()) {
         // A stored exception wins over the canceled flag, the same order ContinuationListener
         // checks them in.
         if ((exception = task.getException()) != null) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(exception);
         } else if (task.isCanceled()) {
            throw new CancellationException("Task " + task + " was cancelled normally.");
         } else {
            return task.getResult();
         }
      } else {
         // Mode 1 is the cancellable resume mode of kotlinx coroutines.
         CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(CommonUtilsKt.intercepted(continuation), 1);
         // Links the continuation to the caller's job, so cancelling the coroutine also ends the
         // wait.
         cancellableContinuation.initCancellability();
         // DirectExecutor runs the listener on whichever thread completes the task, with no extra
         // thread hop.
         task.addOnCompleteListener(app.tasks.DirectExecutor.INSTANCE, new app.tasks.ContinuationListener<>(cancellableContinuation));
         // Yields the task value if the listener has already resumed the continuation, otherwise
         // COROUTINE_SUSPENDED, which the calling coroutine takes as the signal to suspend.
         Object result = cancellableContinuation.getResult();
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         return result;
      }
   }

   /**
    * Only 1 gives cut corners; 0 and every other value give rounded corners.
    */
   public static CornerTreatment createStrategy(int intValue) {
      if (intValue != 0) {
         if (intValue != 1) {
            return new RoundedCornerTreatment();
         }
         return new CutCornerTreatment();
      }
      return new RoundedCornerTreatment();
   }

   // Type 0: one decimal, type 1: hours and minutes, otherwise a percentage.
   public static final String formatAverageText(int typeIndex, Object value) {
      Intrinsics.checkNotNullParameter(value, "averageValue");
      String result;
      if (typeIndex != 0) {
         if (typeIndex != 1) {
            if (Intrinsics.areEqual(value, "-")) {
               return "--%";
            } else {
               // Example: 87.9 is truncated to 87 and joined with " %" by StringBuilderAppender.
               return StringBuilderAppender.appendAndBuild(new StringBuilder(), (int) toDoubleValue(value), " %");
            }
         } else {
            if (Intrinsics.areEqual(value, "-")) {
               return "--h --m";
            } else {
               double doubleValue = Double.parseDouble(value.toString());
               double parsedValue = (double) 100;
               // Keeps two decimals by flooring, not rounding: 3.256 becomes 325.6, then 325, then
               // 3.25.
               String stringValue = String.valueOf(Math.floor(doubleValue * parsedValue) / parsedValue);
               // Splits the number text on the dot, so the whole part gives hours and the fraction
               // digits give minutes: "3.25" gives 3 and 25.
               String[] remainningValue = (String[])StringSearch.split(stringValue, new String[]{"."},false, 0, 6).toArray(new String[0]);
               int intValue = !(remainningValue.length == 0) ? Integer.parseInt(remainningValue[0]) : 0;
               // A fraction starting with zero is parsed, so "3.0" gives 0 and reads 3h 0m; a
               // two-digit fraction such as 25 is kept as written, giving 3h 25m.
               String time = String.valueOf(StringPrefixCheck.startsWith(remainningValue[1], "0", false, 2) ? Integer.parseInt(remainningValue[1]) : (Integer.parseInt(remainningValue[1]) < 10 ? TextAppender.appendAndBuild(new StringBuilder(), remainningValue[1], '0') : remainningValue[1]));
               return intValue + "h " + time + "m";
            }
         }
      } else {
         if (Intrinsics.areEqual(value, "-")) {
            result = "-.-";
         } else {
            double decimalValue = Double.parseDouble(value.toString());
            double time = (double) 10;
            // One decimal by flooring, not rounding: 4.56 becomes 45.6, then 45, then 4.5.
            result = String.valueOf(Math.floor(decimalValue * time) / time);
         }

         return result;
      }
   }

   /**
    * x and y are relative to the popup view; adding its window position makes them comparable with
    * the child's window rectangle.
    */
   public static boolean isTouchInView(View childView, float x, float y, HasView currentPopupView) {
      View popupView = currentPopupView.getView();
      int[] location = new int[2];
      popupView.getLocationInWindow(location);
      x += (float) location[0];
      y += (float) location[1];
      // The same array is reused, so the popup position has to be applied before this call
      // overwrites it.
      childView.getLocationInWindow(location);
      int left = location[0];
      int top = location[1];
      int width = childView.getWidth();
      int height = childView.getHeight();
      // Left and top edges count as inside, right and bottom edges do not.
      return x >= (float) left && x < left + width && y >= (float) top && y < top + height;
   }

   public static void setShadowSize(View childView, float elevation) {
      Drawable background = childView.getBackground();
      // Any other kind of background is left unchanged.
      if (background instanceof MaterialShapeDrawable) {
         MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
         // The drawable updates its shadow only when the elevation actually changes.
         drawable.setElevation(elevation);
      }

   }

   // Sums the elevation of all parent views.
   public static void updateParentOffset(View currentPopupView, MaterialShapeDrawable drawable) {
      boolean enabled = drawable.isElevationOverlayEnabled();
      // Nothing is updated when the elevation overlay is disabled.
      if (enabled) {
         float parentElevation = 0.0F;

         // Stops at the first parent that is not a View, which ends the walk at the top of the
         // view hierarchy.
         for (ViewParent parent = currentPopupView.getParent(); parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            parentElevation += ViewCompat.getElevation(parentView);
         }

         // As with the elevation, the drawable updates only on an actual change.
         drawable.setParentAbsoluteElevation(parentElevation);
      }

   }

   public static void dismissIfShowing(Presentable currentPopupView) {
      // A null popup is accepted and ignored.
      if (currentPopupView != null && currentPopupView.isShowing()) {
         currentPopupView.dismiss();
      }

   }

   /**
    * Returns the value unchanged so the check can be used inline; the exception message carries
    * only the index.
    */
   public static Object requireNonNullAt(Object value, int index) {
      if (value == null) {
         throw new NullPointerException("at index " + index);
      } else {
         return value;
      }
   }

   // Walks the context wrappers until an Application is found.
   public static Application getApplication(Context context) {
      if (context instanceof Application) {
         return (Application) context;
      } else {
         Context current = context;

         do {
            // A context that is neither an Application nor a ContextWrapper, null included, ends
            // the search with an exception naming the original context.
            if (!(current instanceof ContextWrapper)) {
               throw new IllegalStateException("Could not find an Application in the given context: " + context);
            }

            current = ((ContextWrapper) current).getBaseContext();
         } while (!(current instanceof Application));

         return (Application) current;
      }
   }

   public static final double toDoubleValue(Object value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      return Double.parseDouble(value.toString());
   }

   public static final int durationTypeIndex(DurationFieldType durationFieldType) {
      // Weeks map to 1, months to 2, and every other field type, null included, to 0.
      if (Intrinsics.areEqual(durationFieldType, DurationFieldType.weeks())) {
         return 1;
      } else {
         return Intrinsics.areEqual(durationFieldType, DurationFieldType.months()) ? 2 : 0;
      }
   }

   public static final int toIntValue(Object value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      // Parsing as float and then casting truncates toward zero: "7.9" gives 7 and "-2.5" gives
      // -2.
      return (int) Float.parseFloat(value.toString());
   }

   public static final String getStringOf(Context currentPopupView, int value) {
      Intrinsics.checkNotNullParameter(currentPopupView, "<this>");
      String text = currentPopupView.getString(value);
      Intrinsics.checkNotNullExpressionValue(text, "this.getString(resId)");
      return text;
   }

   // Parses "h:m" into a number of minutes.
   public static final int parseTimeToMinutes(String currentPopupView) {
      Intrinsics.checkNotNullParameter(currentPopupView, "<this>");
      // An empty string gives 0 minutes instead of a parse failure.
      if (currentPopupView.length() == 0) {
         return 0;
      } else {
         String[] parts = (String[])StringSearch.split(currentPopupView, new String[]{":"}, false, 0, 6).toArray(new String[0]);
         switch (parts.length) {
            case 0:
               return 0;
            case 1:
               // A single part counts as hours only: "2" gives 120.
               return Integer.parseInt(parts[0]) * 60;
            default:
               // Parts after the second are ignored: "1:30" and "1:30:15" both give 90.
               return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
         }
      }
   }

   public static int hashLong(long len) {
      // Folds the upper 32 bits into the lower ones with XOR, the same mixing Long.hashCode uses.
      return (int)(len ^ len >>> 32);
   }

   // Converts a point from the first view's coordinates into the second view's.
   public static boolean offsetPointToView(View fromView, PointF point, View toView) {
      int[] location = new int[2];
      fromView.getLocationInWindow(location);
      // The point is changed in place, first into window coordinates and then into toView's; the
      // method always returns true.
      point.x += (float)location[0];
      point.y += (float)location[1];
      toView.getLocationInWindow(location);
      point.x -= (float)location[0];
      point.y -= (float)location[1];
      return true;
   }

   public static void attachServices(ServiceProvider provider, Presentable presentable) {
      // provider must also be a Presentable, or the cast throws ClassCastException; services are
      // handed over only while the provider is showing and the other presentable is not yet shown.
      if (((Presentable) provider).isShowing() && presentable != null && !presentable.isShowing()) {
         presentable.setListener(provider.getServices());
      }
   }

   public static void dismissAttached(Presentable owner, Presentable attached) {
      // Closes the attached presentable only while its owner is still showing; a null attached one
      // is ignored.
      if (owner.isShowing() && attached != null && attached.isShowing()) {
         attached.dismiss();
      }
   }

   public static int checkElementIndex(int index, int size, String description) {
      // A valid index is returned unchanged so the call can be used inline.
      if (index >= 0 && index < size) {
         return index;
      } else {
         if (index >= 0) {
            // Reached only when the index is not negative but not below size, so a negative size
            // is reported as a bad argument rather than a bad index.
            if (size < 0) {
               throw new IllegalArgumentException("negative size: " + size);
            } else {
               // Example: index 5 with size 3 gives "index (5) must be less than size (3)".
               description = String.format("%s (%s) must be less than size (%s)", new Object[]{"index", index, size});
            }
         } else {
            description = String.format("%s (%s) must not be negative", new Object[]{"index", index});
         }

         throw new IndexOutOfBoundsException(description);
      }
   }

   public static void checkRangeBounds(int start, int end, int size) {
      // Example: start 2, end 1, size 5 keeps both within size and reports that end index (1) must
      // not be less than start index (2); a bad start is reported before the end is examined.
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(start >= 0 && start <= size
               ? end >= 0 && end <= size
               ? String.format("end index (%s) must not be less than start index (%s)", new Object[]{end, start})
               : describeIndexError(end, size, "end index")
               : describeIndexError(start, size, "start index"));
      }
   }

   /**
    * Builds the message for one bad bound, or throws IllegalArgumentException when the size itself
    * is negative.
    */
   public static String describeIndexError(int index, int size, String description) {
      if (index < 0) {
         return String.format("%s (%s) must not be negative", new Object[]{description, index});
      } else if (size < 0) {
         throw new IllegalArgumentException("negative size: " + size);
      } else {
         return String.format("%s (%s) must not be greater than size (%s)", new Object[]{description, index, size});
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased at runtime, so the cast to T is unchecked and the original checked
      // exception propagates unwrapped; the RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
