/*
 * Declares one callback that receives the setup fragment it should act on.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

public interface SetupStepListener {
    void bindFragment(BluetoothSetupFragment bluetoothSetupFragment);
}
