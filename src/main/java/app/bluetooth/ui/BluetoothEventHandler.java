/*
 * Reacts to Bluetooth connection events for the setup screen. A failure event sends the fragment
 * to its failure path with the event's error code. A connected event hands the connected device to
 * the view model for validation. Events of any other type are ignored, and the handler always
 * returns Unit.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;

import app.bluetooth.BaseDeviceConnection;
import app.sync.BluetoothEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import setup.ValidateBluetoothDeviceKt;

import java.util.Objects;

public final class BluetoothEventHandler extends Lambda<Unit> implements Function1<BluetoothEvent, Unit> {
    public final BluetoothSetupFragment fragment;

    public BluetoothEventHandler(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(BluetoothEvent event) {
        if (event instanceof BluetoothEvent.DeviceConnectionFailEvent) {
            BluetoothSetupFragment.navigateToFailure(this.fragment, ((BluetoothEvent.DeviceConnectionFailEvent) event).errorCode);
        } else if (event instanceof BluetoothEvent.DeviceConnectedEvent) {
            BluetoothSetupViewModel viewModel = this.fragment.getViewModel();
            BaseDeviceConnection btDevice = ((BluetoothEvent.DeviceConnectedEvent) event).btDevice;
            // Both checks throw at once if the view model or the device is null, so validation
            // never starts with a missing argument.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(btDevice, "btDevice");
            ValidateBluetoothDeviceKt.validateBluetoothDevice(viewModel, btDevice);
        }
        return Unit.INSTANCE;
    }
}
