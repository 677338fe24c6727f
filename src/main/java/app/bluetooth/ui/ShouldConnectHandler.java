/*
 * Continues setup through proceedAfterSetup when given true. False does nothing, unlike
 * ConnectStartHandler, which sends false to the failure path.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShouldConnectHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BluetoothSetupFragment fragment;

    public ShouldConnectHandler(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Boolean bool) {
        Boolean shouldConnect = bool;
        // Throws on a null value instead of treating it as false.
        Intrinsics.checkNotNullExpressionValue(shouldConnect, "shouldConnect");
        if (shouldConnect.booleanValue()) {
            BluetoothSetupFragment.proceedAfterSetup(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
