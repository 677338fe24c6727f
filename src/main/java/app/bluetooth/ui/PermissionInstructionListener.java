/*
 * Declares one method that receives a BluetoothPermissionInstructionFragment.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothPermissionInstructionFragment;

public interface PermissionInstructionListener {
   void showInstruction(BluetoothPermissionInstructionFragment fragment);
}
