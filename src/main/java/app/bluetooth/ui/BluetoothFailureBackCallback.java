/*
 * Takes over the system back press on the failure screen and moves on to the next screen. Passing
 * true to the superclass enables it as soon as it is created.
 */
package app.bluetooth.ui;

import androidx.activity.OnBackPressedCallback;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;

public final class BluetoothFailureBackCallback extends OnBackPressedCallback {
   public final BluetoothFailureFragment fragment;

   public BluetoothFailureBackCallback(BluetoothFailureFragment fragment) {
      super(true);
      this.fragment = fragment;
   }

   @Override
   public void handleOnBackPressed() {
      this.fragment.navigateToNextScreen();
   }
}
