/*
 * Handles an error code for the success screen by forcing the consent switch off and then showing
 * an error dialog for that code with a no-op callback.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BluetoothSuccessFragment fragment;

    public ErrorMessageHandler(BluetoothSuccessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Integer num) {
        Integer error = num;
        // The tag is set to TRUE around setChecked(false) so the consent listener skips sending an
        // update. It is then restored to its earlier value rather than forced to FALSE.
        Object previousTag = this.fragment.getBinding().switchBtConsent.getTag();
        this.fragment.getBinding().switchBtConsent.setTag(Boolean.TRUE);
        this.fragment.getBinding().switchBtConsent.setChecked(false);
        this.fragment.getBinding().switchBtConsent.setTag(previousTag);
        BluetoothSuccessFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        fragment.showErrorDialog(error, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
