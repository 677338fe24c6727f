package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import functions.OneArgFunction;

import lambda.BaseLambda;

import com.philips.sleepmapper.root.R;

import kotlin.Unit;

/**
 * Continues setup when permission is granted. Otherwise, it navigates to the permission
 * destination.
 */
public final class PermissionGrantedHandler extends BaseLambda implements OneArgFunction {
   public final BluetoothSetupFragment fragment;

   public PermissionGrantedHandler(BluetoothSetupFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object granted) {
      if ((Boolean)granted) {
         BluetoothSetupFragment setupFragment = this.fragment;
         setupFragment.getViewModel().onPermissionsGranted();
      } else {
         androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_bluetoothsetup_to_bluetooth_permission, null);
      }

      return Unit.INSTANCE;
   }
}
