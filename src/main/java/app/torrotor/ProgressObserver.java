/*
 * Shows the fragment's progress bar when it receives true and hides it when it receives false.
 */
package app.torrotor;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class ProgressObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TellaRaFragment fragment;

    public ProgressObserver(TellaRaFragment tellaRaFragment) {
        super(1);
        this.fragment = tellaRaFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        Boolean it = bool;
        // A null value throws here, so the bar is only shown or hidden for a real Boolean.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            ProgressBar progressBar = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showView(progressBar);
        } else {
            ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }
}
