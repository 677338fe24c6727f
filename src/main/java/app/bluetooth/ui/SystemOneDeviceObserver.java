/*
 * Passes a chosen device connection from the dialog to the k method of the view model's
 * mutableSelectedDevice.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.SystemOneDialogFragment;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;

import app.bluetooth.BaseDeviceConnection;

import functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

import lambda.BaseLambda;

import java.util.Objects;

import kotlin.Unit;

public final class SystemOneDeviceObserver extends BaseLambda implements OneArgFunction {
   public final SystemOneDialogFragment fragment;

   public SystemOneDeviceObserver(SystemOneDialogFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      BaseDeviceConnection device = (BaseDeviceConnection)value;
      BluetoothSetupViewModel viewModel = this.fragment.getViewModel();
      // A null device fails this check, so nothing is passed on.
      Intrinsics.checkNotNullExpressionValue(device, "it");
      Objects.requireNonNull(viewModel);
      viewModel.mutableSelectedDevice.k(device);
      return Unit.INSTANCE;
   }
}
