/*
 * Click listener that runs the stored positive action on every click.
 */
package main.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 positiveAction;

    public PositiveClickListener(Function0 positiveAction, int mode) {
        this.mode = mode;
        this.positiveAction = positiveAction;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode take identical paths, checking the action for null and
        // invoking it once, so the mode does not change the outcome.
        switch (mode) {
            case 0: {
                Function0 function0 = this.positiveAction;
                Intrinsics.checkNotNullParameter(function0, "$actionPositive");
                function0.invoke();
                break;
            }
            default: {
                Function0 function02 = this.positiveAction;
                Intrinsics.checkNotNullParameter(function02, "$actionPositive");
                function02.invoke();
                break;
            }
        }
    }
}
