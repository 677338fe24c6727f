/*
 * Gathers independent helpers: Lab and RGB color math, padding and doubling of 16-byte blocks,
 * hash mixing, range and null checks, a layout-node owner lookup, a view tag setter and merging of
 * named filters. hashObject feeds hashInt, and labToArgb scales by whitePointD65 before passing
 * XYZ values to ColorSpaceConverter.xyzToArgb.
 */
package androidx.activity;

import android.os.Build;
import android.view.View;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import checks.Preconditions;

import datautils.StringUtils;

import colors.ColorSpaceConverter;

import layoutnode.LayoutNode;
import layoutnode.Owner;

import filters.CombinedFilter;

public class ColorSpaceUtils {
    public static final float[][] lmsToRgb = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[][] rgbToLms = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    /**
     * The middle row gives Y. Its weights 0.2126, 0.7152 and 0.0722 sum to 1, so full white maps
     * to Y = 1.
     */
    public static final float[][] rgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    public static boolean isMeizuDevice() {
        String str = Build.MANUFACTURER;
        if (str == null) {
            str = "";
        } else {
            // Lower-casing with Locale.ENGLISH keeps the match independent of the device locale. A
            // null manufacturer becomes empty and yields false.
            str = str.toLowerCase(Locale.ENGLISH);
        }
        return str.equals("meizu");
    }

    public static final Owner requireOwner(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        Owner owner = layoutNode.owner;
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
    }

    public static long requireNonNegative(String str, long j) {
        if (j < 0L) {
            // Zero passes. For example, ("count", -1) fails with "count (-1) must be >= 0".
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
        return j;
    }

    public static final void setOnBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Stores the owner as a view tag under the dispatcher-owner resource id, so it is read
        // back from the view with that same id.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    public static float rgbChannelToLinear(int i) {
        float f = i / 255.0f;
        // Scales 0..255 to 0..1, then divides by 12.92 up to 0.04045 and applies a 2.4 power above
        // it. 255 gives 100, and 10 gives 0.0392 / 12.92 * 100 ≈ 0.30.
        float linear = f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
        return 100.0f * linear;
    }

    public static boolean isValidUrl(String str) {
        // Input that StringUtils.isNullOrEmpty flags is rejected before parsing; otherwise
        // java.net.URL alone decides, so text without a protocol, such as "host/path", gives
        // false.
        if (StringUtils.isNullOrEmpty(str)) {
            return false;
        }
        try {
            new URL(str);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static float labLightnessToY(float f) {
        // Lightness above 8 is cubed after (L + 16) / 116, and lower values are divided by
        // 903.2963; the result is then scaled by 100. For example, L = 50 gives (66/116)^3 * 100 ≈
        // 18.4.
        float pow = (f > 8.0f ? (float) Math.pow((Float.valueOf(f).floatValue() + 16.0d) / 116.0d, 3.0d) : f / 903.2963f) * 100.0f;
        return pow;
    }

    public static final void requireRoundingExact(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static int hashObject(Object obj) {
        return hashInt(obj == null ? 0 : obj.hashCode());
    }

    public static byte[] padBlock(byte[] bArr) {
        // Accepts 0 to 15 bytes and refuses 16. With 5 bytes, they are kept, byte 5 becomes 0x80,
        // and bytes 6 to 15 stay zero.
        if (!(bArr.length < 16)) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] bArr3 = Arrays.copyOf(bArr, 16);
        bArr3[bArr.length] = Byte.MIN_VALUE;
        return bArr3;
    }

    public static int labToArgb(float f) {
        // Below 1 the result is -16777216, which is 0xFF000000. Above 99 it is -1, with every bit
        // set.
        if (f < 1.0f) {
            return -16777216;
        }
        if (!(f > 99.0f)) {
            float f3 = (f + 16.0f) / 116.0f;
            if (f > 8.0f) {
                f = (f3 * f3) * f3;
            } else {
                f /= 903.2963f;
            }
            // f2 and f4 end up equal to f: f3 cubed above the threshold, otherwise L / 903.2963.
            // X, Y and Z therefore share one ratio and give a gray; L = 50 gives about 0.184, so
            // XYZ ≈ (17.5, 18.4, 20.1).
            float f4 = f3 * f3 * f3;
            boolean aboveEpsilon = f4 > 0.008856452f;
            float f2;
            if (aboveEpsilon) {
                f2 = f4;
            } else {
                f2 = ((f3 * 116.0f) - 16.0f) / 903.2963f;
            }
            if (!aboveEpsilon) {
                f4 = ((f3 * 116.0f) - 16.0f) / 903.2963f;
            }
            float[] fArr = whitePointD65;
            return ColorSpaceConverter.xyzToArgb(f2 * fArr[0], f * fArr[1], f4 * fArr[2]);
        }
        return -1;
    }

    // Mixes the bits of a hash code with two multiplications and a rotation
    public static int hashInt(int i) {
        return Integer.rotateLeft(i * -862048943, 15) * 461845907;
    }

    // Shifts the block left by one bit and folds the carried-out bit back in with 0x87
    public static byte[] doubleBlock(byte[] bArr) {
        if (!(bArr.length == 16)) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] bArr2 = new byte[16];
        for (int i = 0; i < 16; i++) {
            bArr2[i] = (byte) ((bArr[i] << 1) & 254);
            if (i < 15) {
                bArr2[i] = (byte) (((bArr[i + 1] >> 7) & 1) | bArr2[i]);
            }
        }
        byte b2 = bArr2[15];
        // bArr[0] >> 7 sign-extends to -1 only when the top bit is set, so only then is 135 (0x87)
        // XORed in. For example, 0x80 followed by zeros gives all zeros with 0x87 in the last
        // byte.
        bArr2[15] = (byte) (b2 ^ ((bArr[0] >> 7) & 135));
        return bArr2;
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        // The same reference, including both null, counts as equal. A null first argument against
        // a non-null second does not, and otherwise obj.equals decides.
        if (obj != obj2) {
            if (obj == null) {
                return false;
            }
            if (!obj.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    public static final byte toByteExact(long x) {
        boolean state;
        // x >> 8 is 0 only for 0..255, so negatives fail as well. 200 passes and returns the byte
        // -56, while 256 and -1 fail the range test.
        if (x >> 8 == 0L) {
            state = true;
        } else {
            state = false;
        }
        Preconditions.checkArgument(state, "out of range: %s", x);
        return (byte) x;
    }

    public static CombinedFilter combineFilters(CombinedFilter combinedFilter, String[] strArr, Map<String, CombinedFilter> map) {
        int i = 0;
        // With no existing filter, null names give null and one name gives that map entry itself.
        // Several names give a new CombinedFilter holding each entry, and an empty array returns
        // null.
        if (combinedFilter == null) {
            if (strArr == null) {
                return null;
            }
            if (strArr.length == 1) {
                return map.get(strArr[0]);
            }
            if (strArr.length > 1) {
                CombinedFilter combinedFilter2 = new CombinedFilter();
                int length = strArr.length;
                while (i < length) {
                    String str = strArr[i];
                    combinedFilter2.add(map.get(str));
                    i++;
                }
                return combinedFilter2;
            }
            return combinedFilter;
        }
        // An existing filter is extended in place with each looked-up entry and then returned.
        // Looked-up entries are added without a null check.
        if (strArr != null && strArr.length == 1) {
            combinedFilter.add(map.get(strArr[0]));
        } else if (strArr != null && strArr.length > 1) {
            int length2 = strArr.length;
            while (i < length2) {
                String str2 = strArr[i];
                combinedFilter.add(map.get(str2));
                i++;
            }
        }
        return combinedFilter;
    }
}
