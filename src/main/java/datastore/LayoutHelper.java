/*
 * Two static helpers: one returns IntEnums.values(8), and the other null-checks a layout, then
 * shows a message resource on a second layout.
 */
package datastore;

import com.philips.platform.uid.view.widget.InputValidationLayout;

import app.core.IntEnums;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

public final class LayoutHelper {

    public static int[] newIntArray() {
        return IntEnums.values(8);
    }

    public static void applyValidation(InputValidationLayout layout, String expression, int messageId, InputValidationLayout target) {
        // Only layout is checked here; expression is the text reported if it is null.
        Intrinsics.checkNotNullExpressionValue(layout, expression);
        ViewUtils.showErrorMessage(target, messageId);
    }
}
