/*
 * Kotlin one-argument function object that toggles an EquipmentFragment's loading indicator from a
 * Boolean flag. Showing it also blocks touches through the fragment's main activity, and hiding it
 * re-enables them, so the two calls work as a pair around a load.
 */
package learn.equipment.callbacks;

import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Unit;

public final class EquipmentProgressHandler extends Lambda implements Function1 {

    public final EquipmentFragment fragment;

    public EquipmentProgressHandler(final EquipmentFragment equipmentFragment) {
        super(1);
        this.fragment = equipmentFragment;
    }

    public final Object onLoadingChanged(final Boolean bool) {
        // A null flag fails here before the indicator is touched.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            // The binding's second view is cast to ProgressBar; true shows it and blocks touches,
            // and false hides it and re-enables them.
            final ProgressBar pbLoadingIndicator = (ProgressBar) this.fragment.binding.secondView;
            Intrinsics.checkNotNullExpressionValue(pbLoadingIndicator, "binding.pbLoadingIndicator");
            ViewUtils.showAndBlockTouches(pbLoadingIndicator, this.fragment.getAppMainActivity());
        } else {
            final ProgressBar pbLoadingIndicator2 = (ProgressBar) this.fragment.binding.secondView;
            Intrinsics.checkNotNullExpressionValue(pbLoadingIndicator2, "binding.pbLoadingIndicator");
            ViewUtils.hideAndEnableTouches(pbLoadingIndicator2, this.fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onLoadingChanged((Boolean) obj);
    }
}
