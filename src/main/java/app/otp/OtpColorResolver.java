/*
 * Reads a theme colour by resource id from an OtpTextView's context; a null context throws, with
 * name as the message.
 */
package app.otp;

import android.content.Context;

import com.philips.dreammapper.pin.OtpTextView;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class OtpColorResolver {
    public static int resolveColor(OtpTextView view, String name, int resId) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, name);
        return ThemeColors.getColor(context, resId);
    }
}
