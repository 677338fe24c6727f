/*
 * Declares one callback that performs navigation from a given success fragment.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;

public interface ResultNavigator {
    void navigateTo(BluetoothSuccessFragment fragment);

}
