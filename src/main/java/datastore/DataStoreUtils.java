/*
 * Independent static helpers with no shared state, callable in any order. They build a US-locale
 * date formatter from style codes, fill in defaults before creating the preferences store
 * delegate, mix hash codes, attach a suppressed exception reflectively, test a double's exponent
 * and pad an animator set to its longest child.
 */
package datastore;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lt.a_2;

import kotlinx.coroutines.CoroutineScope;
import tt.p0_2;

public class DataStoreUtils {

    /**
     * Date styles 0 and 2 select real patterns, while 1 and 3 select an empty one. The result is
     * the date pattern, a space, then the time pattern, so a space always sits between them; style
     * 2 gives a pattern starting "MMM d, yyyy ". The date style is validated first, so (5, 9)
     * reports 5.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        StringBuilder sb = new StringBuilder();
        String timePattern = "";
        if (dateStyle == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            datePattern = "";
        } else if (dateStyle != 2) {
            datePattern = "";
            if (dateStyle != 3) {
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
            }
        } else {
            datePattern = "MMM d, yyyy";
        }
        StringBuilder dateBuilder = sb.append(datePattern).append(" ");
        if (timeStyle == 0) {
            timePattern = "";
        } else if (timeStyle == 1) {
            timePattern = "";
        } else if (timeStyle == 2) {
            timePattern = "";
        } else if (timeStyle != 3) {
            throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        return new SimpleDateFormat(dateBuilder.append(timePattern).toString(), Locale.US);
    }

    /**
     * Mask bits 2, 4 and 8 replace serializer, produceMigrations and scope with defaults, whatever
     * was passed. Bit 1 is never consulted, so name is always used as given. Example: mask 12
     * keeps the passed serializer but defaults the other two.
     */
    public static a_2 preferencesDataStore$default(String str, c3.b_2 serializer, Function1 function1, CoroutineScope coroutineScope, int mask) {
        if ((mask & 2) != 0) {
            serializer = null;
        }
        if ((mask & 4) != 0) {
            function1 = ContextAction.INSTANCE;
        }
        if ((mask & 8) != 0) {
            p0_2 dispatchers = p0_2.a;
            // A new scope is built on every call that sets bit 8, so such stores do not share one
            // scope.
            coroutineScope = js.b_2.a(zs.f_2.a_2.a_3.d(p0_2.c, tt.h_2.b(null, 1)));
        }
        // The checks run after defaulting, so a null passed under a set bit never fails here.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(function1, "produceMigrations");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        return new PreferenceDataStoreDelegate(str, serializer, function1, coroutineScope);
    }

    // Scrambles the hash code with the MurmurHash3 mixing constants.
    public static int hashObject(Object obj) {
        // A null object hashes to 0, and 0 stays 0 through both multiplications and the rotation.
        return Integer.rotateLeft(0xcc9e2d51 * (obj == null ? 0 : obj.hashCode()), 15) * 0x1b873593;
    }

    /**
     * Any failure, in the method lookup or in the invocation, is swallowed, so the suppressed
     * exception may be silently dropped.
     */
    public static void addSuppressedSafely(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }

    // False for NaN and infinities, whose exponent is above the finite range.
    public static boolean isWithinExponentRange(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * The placeholder spans the longest duration plus start delay: 300 ms delayed by 100 and 500
     * ms undelayed give 500 ms. It is inserted at index 0, so the list must be mutable and is
     * changed for the caller. An empty list yields a 0 ms placeholder.
     */
    public static void playAllTogether(AnimatorSet animatorSet, List list) {
        long totalDuration = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = (Animator) list.get(i);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(totalDuration);
        list.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(list);
    }
}
