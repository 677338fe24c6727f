/*
 * Shows or hides the success screen's progress spinner from a UI state. A Placeholder state shows
 * it and blocks touches on the main activity; any other state hides it and re-enables touches.
 */
package app.bluetooth.ui;

import app.consent.UiState;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class LoadingStateHandler extends Lambda<Unit> implements Function1<UiState, Unit> {
    public final BluetoothSuccessFragment fragment;

    public LoadingStateHandler(BluetoothSuccessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(UiState uiState) {
        if (uiState instanceof UiState.Placeholder) {
            ProgressBar progressBar = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showView(progressBar);
            ViewUtils.disableTouches(this.fragment.getAppMainActivity());
        } else {
            ProgressBar progressBar2 = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            ViewUtils.hideView(progressBar2);
            ViewUtils.enableTouches(this.fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
