/*
 * Declares one callback that receives a BluetoothFailureFragment.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;

public interface BluetoothFailureListener {
   void onBluetoothFailure(BluetoothFailureFragment fragment);
}
