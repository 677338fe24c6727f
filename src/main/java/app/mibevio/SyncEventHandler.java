/*
 * Turns Bluetooth connection events into actions on the detail fragment. A connection failure
 * navigates to the Bluetooth failure screen with the event's error code. A successful connection
 * records an analytics action tagged as a manual sync. It then launches the sync coroutine in the
 * manual sync view model's scope with the connected device, the logging flag, a shared value from
 * CommonUtilsKt and a poll interval. Other events are ignored.
 */
package app.mibevio;

import app.ble.command.CommonUtilsKt;
import app.bluetooth.BaseDeviceConnection;
import coroutines.CoroutineLauncher;
import manualsync.StartSyncCoroutine;
import app.sync.BluetoothEvent;
import androidx.lifecycle.ViewModelKt;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

public final class SyncEventHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public SyncEventHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BluetoothEvent bluetoothEvent = (BluetoothEvent) obj;
        if (bluetoothEvent instanceof BluetoothEvent.DeviceConnectionFailEvent) {
            BluetoothEvent.DeviceConnectionFailEvent deviceConnectionFailEvent = (BluetoothEvent.DeviceConnectionFailEvent) bluetoothEvent;
            // Error 3002 is reported as 3001
            if (deviceConnectionFailEvent.errorCode == 3002) {
                // The remap is written into the event object itself, so anything that later reads
                // this same event sees the new code.
                deviceConnectionFailEvent.errorCode = 3001;
            }
            SelroFenDetailFragment.navigateToBluetoothFailure(this.fragment, deviceConnectionFailEvent.errorCode);
        } else if (bluetoothEvent instanceof BluetoothEvent.DeviceConnectedEvent) {
            HashMap hashMap = new HashMap();
            hashMap.put("syncType", "manualSync");
            this.fragment.getAdobeAnalyticsInterface().trackAction("eq_device_connect_success", hashMap);
            ManualSyncViewModel manualSyncViewModel = this.fragment.getManualSyncViewModel();
            boolean isLoggingEnabled = CommonUtilsKt.isLoggingEnabled;
            BaseDeviceConnection baseDeviceConnection = ((BluetoothEvent.DeviceConnectedEvent) bluetoothEvent).btDevice;
            // This shared field is the value passed as the selected device serial number; a null
            // value fails the check below with NullPointerException.
            String selectedDeviceSerialNumber = CommonUtilsKt.lastTimestamp;
            // The nested comparison only tests whether deviceName is non-empty. A name "abc" gives
            // 1 > 0, so pollIntervalMs is used; an empty name gives 0, so the interval is 0.
            long pollInterval = (this.fragment.getTherapyViewModel().deviceName.length() > 0 ? 1 : (this.fragment.getTherapyViewModel().deviceName.length() == 0 ? 0 : -1)) > 0 ? this.fragment.getTherapyViewModel().pollIntervalMs : 0;
            Objects.requireNonNull(manualSyncViewModel);
            Intrinsics.checkNotNullParameter(baseDeviceConnection, "btDevice");
            Intrinsics.checkNotNullParameter(selectedDeviceSerialNumber, "selectedDeviceSerialNumber");
            StartSyncCoroutine.launch(ViewModelKt.getViewModelScope(manualSyncViewModel), manualSyncViewModel, selectedDeviceSerialNumber, isLoggingEnabled, baseDeviceConnection, pollInterval);
        }
        return Unit.INSTANCE;
    }
}
