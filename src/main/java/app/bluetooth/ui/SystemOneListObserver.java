/*
 * Passes a device list from the dialog to the k method of the view model's devices field.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.SystemOneDialogFragment;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;

import functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

import lambda.BaseLambda;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

public final class SystemOneListObserver extends BaseLambda implements OneArgFunction {
   public final SystemOneDialogFragment fragment;

   public SystemOneListObserver(SystemOneDialogFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      ArrayList list = (ArrayList)value;
      BluetoothSetupViewModel viewModel = this.fragment.getViewModel();
      // A null list fails this check, so nothing reaches the view model.
      Intrinsics.checkNotNullExpressionValue(list, "list");
      Objects.requireNonNull(viewModel);
      viewModel.devices.k(list);
      return Unit.INSTANCE;
   }
}
