/*
 * Receives the result of the permission request as a Boolean. When it is granted, it tells the
 * setup view model; otherwise it navigates from the setup screen to the permission screen.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.philips.sleepmapper.root.R;

import kotlin.Unit;

public final class PermissionGrantedHandler extends Lambda<Unit> implements Function1<Object, Unit> {
   public final BluetoothSetupFragment fragment;

   public PermissionGrantedHandler(BluetoothSetupFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Object granted) {
      // The unboxing cast throws if the result is null or not a Boolean.
      if ((Boolean)granted) {
         BluetoothSetupFragment setupFragment = this.fragment;
         setupFragment.getViewModel().onPermissionsGranted();
      } else {
         androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_bluetoothsetup_to_bluetooth_permission, null);
      }

      return Unit.INSTANCE;
   }
}
