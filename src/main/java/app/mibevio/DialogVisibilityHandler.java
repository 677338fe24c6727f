/*
 * Reacts to a show flag for the detail fragment: true shows the fragment's progress dialog, and
 * false requests Bluetooth permissions instead.
 */
package app.mibevio;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogVisibilityHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public DialogVisibilityHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag throws NullPointerException here rather than at unboxing.
        Intrinsics.checkNotNullExpressionValue(bool, "doShow");
        if (bool.booleanValue()) {
            Fragment fragment = this.fragment.progressDialog;
            Boolean isAdded = null;
            if (fragment != null) {
                isAdded = Boolean.valueOf(fragment.isAdded());
            }
            // The dialog is shown only when it exists and is not yet added. A null dialog leaves
            // isAdded null, so the show is skipped, and a dialog that is already added is not
            // shown a second time.
            if (isAdded != null && !isAdded.booleanValue()) {
                DialogFragment dialogFragment = this.fragment.progressDialog;
                if (dialogFragment != null) {
                    dialogFragment.show(this.fragment.getChildFragmentManager(), "");
                }
            }
        } else {
            SelroFenDetailFragment.requestBluetoothPermissions(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
