/*
 * Undoes the consent switch change and reports an error for two UI states. An Idle consent result
 * flips the switch back and shows a generic server error dialog. An OtherErrorState forces the
 * switch off and shows a generic error for its code. Other states are ignored.
 */
package app.bluetooth.ui;

import app.consent.ConsentApiResult;
import app.consent.OtherErrorState;
import app.consent.UiState;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerErrorHandler extends Lambda<Unit> implements Function1<UiState, Unit> {
    public final BluetoothSuccessFragment fragment;

    public ServerErrorHandler(BluetoothSuccessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(UiState uiState) {
        UiState uiState2 = uiState;
        if (uiState2 instanceof ConsentApiResult.Idle) {
            // Revert the toggle without re-sending the consent update
            this.fragment.getBinding().switchBtConsent.setTag(Boolean.TRUE);
            this.fragment.getBinding().switchBtConsent.setChecked(!this.fragment.getBinding().switchBtConsent.isChecked());
            this.fragment.showErrorDialog(R.string.GENERIC_SERVER_ERROR, () -> Unit.INSTANCE);
            this.fragment.getBinding().switchBtConsent.setTag(Boolean.FALSE);
        } else if (uiState2 instanceof OtherErrorState) {
            // In both branches the tag is TRUE only while setChecked runs and is then set to
            // FALSE, unlike ErrorMessageHandler, which restores the earlier tag.
            this.fragment.getBinding().switchBtConsent.setTag(Boolean.TRUE);
            this.fragment.getBinding().switchBtConsent.setChecked(false);
            this.fragment.getBinding().switchBtConsent.setTag(Boolean.FALSE);
            this.fragment.showGenericError(((OtherErrorState) uiState2).errorCode);
        }
        return Unit.INSTANCE;
    }
}
