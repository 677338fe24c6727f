/*
 * Checks that an array has no null entries within a given prefix length.
 */
package app.data;

import androidx.activity.b0_2;

public final class ArrayUtils {
    public static Object[] checkNonNullElements(Object[] objArr, int i) {
        // Only indices 0 to i-1 are checked. For {a, null, c} with i=3, the check throws at index
        // 1; with i=1, the array is returned unchanged.
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException(b0_2.a("at index ", i2));
            }
        }
        return objArr;
    }
}
