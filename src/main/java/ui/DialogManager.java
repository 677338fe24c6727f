/*
 * Shows one alert dialog at a time, built from a builder and fragment manager kept in static
 * fields. Callers must set both fields first, or show does nothing. showMessage and showSDKAlert
 * set up the builder and then call show, which creates and shows a fragment only if none is held.
 * Every button is wrapped in DialogDismissClickListener, so any press calls dismiss. dismiss
 * closes the fragment and clears the dialog, the instance and both static fields.
 */
package ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.philips.platform.uid.view.widget.AlertDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogManager {
    public static DialogManager instance;
    public AlertDialogFragment dialog;

    public static AlertDialogFragment.Builder dialogBuilder;
    public static FragmentManager fragmentManager;

    public DialogManager(DefaultConstructorMarker marker) {
    }

    public final void show() {
        // A dialog that is already held blocks a second one until dismiss clears this field.
        if (this.dialog == null) {
            DialogFragment dialogFragment = null;
            if (dialogBuilder != null) {
                dialogFragment = dialogBuilder.create();
            }
            this.dialog = (AlertDialogFragment) dialogFragment;
            if (fragmentManager != null && this.dialog != null) {
                AlertDialogFragment alertDialogFragment = this.dialog;
                alertDialogFragment.showAllowingStateLoss(fragmentManager, "DreamMapperDialog");
            }
        }
    }

    public final void showMessage(String title, String body, View.OnClickListener no) {
        if (dialogBuilder != null) {
            AlertDialogFragment.Builder builder = dialogBuilder.setDialogType(0);
            // A null title throws here, after the dialog type has already been set on the builder.
            Intrinsics.checkNotNull(title);
            builder.setMessage(title).setPositiveButton(body, new DialogDismissClickListener(this, no, 0)).setDimLayer(1).setCancelable(false);
        }
        show();
    }

    /**
     * A question with two answers: the positive one dismisses and runs onProceed, the negative one
     * only dismisses.
     */
    public final void showSDKAlert(String message, String positiveText, String negativeText, kotlin.jvm.functions.Function0<kotlin.Unit> onProceed) {
        if (dialogBuilder != null) {
            dialogBuilder.setDialogType(0).setMessage(message)
                    .setPositiveButton(positiveText, new DialogDismissClickListener(this, view -> onProceed.invoke(), 0))
                    .setNegativeButton(negativeText, new DialogDismissClickListener(this, view -> { }, 0))
                    .setDimLayer(1).setCancelable(false);
        }
        show();
    }

    public final void dismiss() {
        if (this.dialog != null) {
            DialogFragment dialogFragment = this.dialog;
            dialogFragment.dismissAllowingStateLoss();
        }
        this.dialog = null;
        // After this, show does nothing until the builder and fragment manager are set again.
        instance = null;
        fragmentManager = null;
        dialogBuilder = null;
    }
}
