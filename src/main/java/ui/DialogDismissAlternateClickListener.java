/*
 * Click listener that dismisses its DialogManager and then passes the same view to the wrapped
 * listener. Both branches of the kind switch run identical steps, so the value of kind does not
 * change what a click does.
 */
package ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAlternateClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogManager owner2;
    public final View.OnClickListener listener;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogManager dialogManager = this.owner2;
                View.OnClickListener onClickListener = this.listener;
                // Both null checks run before dismiss, so a null owner or listener throws without
                // closing the dialog.
                Intrinsics.checkNotNullParameter(dialogManager, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener, "$yes");
                // Dismissal comes first, so the wrapped listener runs after DialogManager has
                // cleared its dialog and static fields.
                dialogManager.dismiss();
                onClickListener.onClick(view);
                return;
            default:
                DialogManager dialogManager2 = this.owner2;
                View.OnClickListener onClickListener2 = this.listener;
                Intrinsics.checkNotNullParameter(dialogManager2, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener2, "$yes");
                dialogManager2.dismiss();
                onClickListener2.onClick(view);
                return;
        }
    }

    public DialogDismissAlternateClickListener(DialogManager dialogManager, View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.owner2 = dialogManager;
        this.listener = onClickListener;
    }
}
