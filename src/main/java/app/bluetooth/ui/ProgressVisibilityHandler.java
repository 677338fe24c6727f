/*
 * Shows or hides the setup screen's progress bar from a UI state. A Placeholder state shows it and
 * blocks touches on the main activity; any other state, including null, hides it and re-enables
 * touches. Both branches read the fragment's binding, which must already be initialized.
 */
package app.bluetooth.ui;

import app.consent.UiState;
import app.databinding.BluetoothSetupBindingBase;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.platform.uid.view.widget.ProgressBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class ProgressVisibilityHandler extends Lambda<Unit> implements Function1<UiState, Unit> {
    public final BluetoothSetupFragment fragment;

    public ProgressVisibilityHandler(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(UiState uiState) {
        UiState uiState2 = uiState;
        BluetoothSetupBindingBase layoutBinding = null;
        if (uiState2 instanceof UiState.Placeholder) {
            BluetoothSetupBindingBase layoutBinding2 = this.fragment.binding;
            if (layoutBinding2 == null) {
                // This call throws, so the null start value of layoutBinding is never
                // dereferenced.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                layoutBinding = layoutBinding2;
            }
            ProgressBar progressBar = layoutBinding.progressBar;
            // The check throws if the binding's progressBar field is null, before the helper is
            // called.
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showAndBlockTouches(progressBar, this.fragment.getAppMainActivity());
        } else {
            BluetoothSetupBindingBase layoutBinding3 = this.fragment.binding;
            if (layoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                layoutBinding = layoutBinding3;
            }
            ProgressBar progressBar2 = layoutBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            // hideAndEnableTouches bundles the hide and re-enable steps that LoadingStateHandler
            // performs as two separate calls.
            ViewUtils.hideAndEnableTouches(progressBar2, this.fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
