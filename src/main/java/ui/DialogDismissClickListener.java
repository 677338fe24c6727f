/*
 * Click listener that DialogManager attaches to its dialog buttons. A click dismisses the owning
 * DialogManager and then forwards the view to the wrapped listener. Both switch branches do the
 * same thing whatever kind holds.
 */
package ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogManager owner;
    public final View.OnClickListener listener;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogManager dialogManager = this.owner;
                View.OnClickListener onClickListener = this.listener;
                // A null owner or listener makes these checks throw before anything is dismissed.
                Intrinsics.checkNotNullParameter(dialogManager, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener, "$yes");
                // Dismissal runs before the callback, so a callback that opens another dialog
                // finds the static builder and fragment manager already null.
                dialogManager.dismiss();
                onClickListener.onClick(view);
                return;
            default:
                DialogManager dialogManager2 = this.owner;
                View.OnClickListener onClickListener2 = this.listener;
                Intrinsics.checkNotNullParameter(dialogManager2, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener2, "$yes");
                dialogManager2.dismiss();
                onClickListener2.onClick(view);
                return;
        }
    }

    public DialogDismissClickListener(DialogManager dialogManager, View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.owner = dialogManager;
        this.listener = onClickListener;
    }
}
