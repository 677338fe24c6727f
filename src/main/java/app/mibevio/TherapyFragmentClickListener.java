/*
 * Handles back clicks for two screens: clickType 0 leaves the instructions fragment through
 * navigateBack, and any other value calls onBackPressed on the date selection fragment.
 */
package app.mibevio;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.selrofen.view.SelroFenInstructionsFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * target must match clickType: 0 expects SelroFenInstructionsFragment and any other value
 * expects QuariTorDateSelectionFragment; a mismatch throws ClassCastException on click.
 */
public final class TherapyFragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    /**
     * Any BaseFragment is accepted here; its concrete class is only checked by the cast in
     * onClick.
     */
    public TherapyFragmentClickListener(BaseFragment fragment, int type) {
        this.clickType = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                // Declared as BaseFragment so the default branch can reuse the same local for its
                // own cast.
                BaseFragment fragment = (SelroFenInstructionsFragment) target;
                int defaultFlag = SelroFenInstructionsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                break;
            default:
                fragment = (QuariTorDateSelectionFragment) target;
                int defaultIndex = QuariTorDateSelectionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                break;
        }
    }
}
