/*
 * Turns the outcome of Bluetooth pairing into analytics and navigation for the setup screen. A
 * failure status logs an analytics error with its code and sends the fragment to its failure path.
 * A success status logs a success action, calls canConnect on the paired device, and navigates to
 * the success screen with the fragment's fromRemote flag in the arguments. Statuses of other types
 * do nothing.
 */
package app.bluetooth.ui;

import android.os.Bundle;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.sleepmapper.root.R;

import app.bluetooth.BaseDeviceConnection;
import app.sync.BluetoothSetupStatus;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

import java.util.Objects;

public final class PairingStatusHandler extends Lambda<Unit> implements Function1<BluetoothSetupStatus, Unit> {
    public final BluetoothSetupFragment fragment;

    public PairingStatusHandler(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(BluetoothSetupStatus bluetoothSetupStatus) {
        BluetoothSetupStatus bluetoothSetupStatus2 = bluetoothSetupStatus;
        Intrinsics.checkNotNullParameter(bluetoothSetupStatus2, "bluetoothSetupStatus");
        if (bluetoothSetupStatus2 instanceof BluetoothSetupStatus.BluetoothSetupFailureStatus) {
            this.fragment.getAdobeAnalyticsInterface().trackError("bluetooth_device_pairing_failure", ((BluetoothSetupStatus.BluetoothSetupFailureStatus) bluetoothSetupStatus2).errorCode, "", "");
            BluetoothSetupFragment.navigateToFailure(this.fragment, ((BluetoothSetupStatus.BluetoothSetupFailureStatus) bluetoothSetupStatus2).errorCode);
        } else if (bluetoothSetupStatus2 instanceof BluetoothSetupStatus.BluetoothSetupSuccessStatus) {
            this.fragment.getAdobeAnalyticsInterface().trackAction("bluetooth_device_pairing_success", null);
            BaseDeviceConnection btDevice = ((BluetoothSetupStatus.BluetoothSetupSuccessStatus) bluetoothSetupStatus2).btDevice;
            BluetoothSetupFragment bluetoothSetupFragment = this.fragment;
            Objects.requireNonNull(bluetoothSetupFragment);
            // The result of canConnect is not used here.
            btDevice.canConnect();
            Pair<String, ? extends Object>[] pairArr = new Pair[1];
            // fromRemote is a boxed Boolean, so the bundle carries null under this key when the
            // field is null.
            Boolean bool = bluetoothSetupFragment.fromRemote;
            pairArr[0] = new Pair<>("_bundle_key_from_remote", bool);
            Bundle data = BundleKt.bundleOf(pairArr);
            // navigate runs only when the helper returns a controller for the setup destination; a
            // null result skips navigation silently.
            androidx.navigation.NavController navController = ViewUtils.navControllerIfAtDestination(bluetoothSetupFragment, R.id.bluetoothSetupFragment);
            if (navController != null) {
                navController.navigate(R.id.action_bluetoothsetup_to_bluetooth_success, data);
            }
        }
        return Unit.INSTANCE;
    }
}
