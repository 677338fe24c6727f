/*
 * Chooses the next setup step from a Boolean: true continues through proceedAfterSetup, and false
 * sends the fragment to its failure path with error code 2001.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectStartHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BluetoothSetupFragment fragment;

    public ConnectStartHandler(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Boolean bool) {
        // Unboxing throws if the value is null.
        boolean canConnect = bool.booleanValue();
        if (canConnect) {
            BluetoothSetupFragment.proceedAfterSetup(this.fragment);
        } else {
            BluetoothSetupFragment.navigateToFailure(this.fragment, 2001);
        }
        return Unit.INSTANCE;
    }
}
