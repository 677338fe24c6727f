/*
 * Intercepts the system back press on the Bluetooth success screen and runs the fragment's success
 * navigation instead of the default back behavior; super(true) registers it already enabled.
 */
package app.bluetooth.ui;

import androidx.activity.OnBackPressedCallback;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BluetoothSuccessFragment fragment;

    public BackPressCallback(BluetoothSuccessFragment bluetoothSuccessFragment) {
        super(true);
        this.fragment = bluetoothSuccessFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        this.fragment.navigateOnSuccess();
    }
}
