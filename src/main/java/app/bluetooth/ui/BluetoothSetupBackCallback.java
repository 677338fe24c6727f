/*
 * Replaces the default back action on the setup screen with showing the fragment's progress
 * indicator; it is enabled from construction.
 */
package app.bluetooth.ui;

import androidx.activity.OnBackPressedCallback;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

public final class BluetoothSetupBackCallback extends OnBackPressedCallback {
   public final BluetoothSetupFragment fragment;

   public BluetoothSetupBackCallback(BluetoothSetupFragment fragment) {
      super(true);
      this.fragment = fragment;
   }

   @Override
   public void handleOnBackPressed() {
      this.fragment.showProgress();
   }
}
