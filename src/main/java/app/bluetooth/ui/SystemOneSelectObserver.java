/*
 * Handles a device pick in the dialog. It first calls k on the view model's selectionEvent, then,
 * if a device was given, selects it by its address. A null device still triggers the
 * selectionEvent call but selects nothing.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.SystemOneDialogFragment;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BaseBluetoothViewModel;

import app.bluetooth.BaseDeviceConnection;

import functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

import lambda.BaseLambda;

import kotlin.Unit;

public final class SystemOneSelectObserver extends BaseLambda implements OneArgFunction {
   public final SystemOneDialogFragment fragment;

   public SystemOneSelectObserver(SystemOneDialogFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      BaseDeviceConnection device = (BaseDeviceConnection)value;
      this.fragment.getViewModel().selectionEvent.k();
      if (device != null) {
         BaseBluetoothViewModel viewModel = this.fragment.getViewModel();
         String address = device.getAddress();
         // A null address throws here instead of reaching selectDevice.
         Intrinsics.checkNotNullExpressionValue(address, "btDevice.deviceAddress");
         viewModel.selectDevice(address);
      }

      return Unit.INSTANCE;
   }
}
