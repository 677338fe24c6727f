/*
 * Click listener that runs a stored no-argument action; the mode only changes which null-check
 * label is used, because both branches invoke the same action.
 */
package main.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int mode;

    public ActionClickListener(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is checked under the negative-action label and any other value falls to default;
        // both paths call invoke once per click.
        switch (mode) {
            case 0: {
                Function0 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$actionNegative");
                function0.invoke();
                break;
            }
            default: {
                Function0 function02 = this.action;
                Intrinsics.checkNotNullParameter(function02, "$action");
                function02.invoke();
                break;
            }
        }
    }
}
