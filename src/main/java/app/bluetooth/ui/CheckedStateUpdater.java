/*
 * Copies a Boolean value onto the success screen's consent switch, setting its checked state to
 * match.
 */
package app.bluetooth.ui;

import com.philips.platform.uid.view.widget.Switch;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckedStateUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BluetoothSuccessFragment fragment;

    public CheckedStateUpdater(BluetoothSuccessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Boolean bool) {
        Switch consentCheckBox = this.fragment.getBinding().switchBtConsent;
        // Throws if the incoming value is null, because it is unboxed on the next line.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Unlike ErrorMessageHandler and ServerErrorHandler, this does not set the switch tag to
        // Boolean.TRUE around setChecked.
        consentCheckBox.setChecked(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
