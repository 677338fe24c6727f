package app.bluetooth.ui;

import app.consent.ConsentApiResult;
import app.consent.OtherErrorState;
import app.consent.UiState;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import functions.OneArgFunction;

import lambda.BaseLambda;

import app.databinding.LayoutBinding;

import kotlin.Unit;

public final class PermissionStateObserver extends BaseLambda implements OneArgFunction {
   public final BluetoothSetupFragment fragment;

   public PermissionStateObserver(BluetoothSetupFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      UiState state = (UiState)value;
      BluetoothSetupFragment setupFragment;
      // Success hides continue. Error states uncheck the switch, show continue and show the error.
      // Other states are ignored.
      if (state instanceof ConsentApiResult.Success) {
         setupFragment = this.fragment;
         setupFragment.hideContinueButton();
      } else if (state instanceof OtherErrorState) {
         LayoutBinding binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.switchView.setChecked(false);
         this.fragment.showContinueButton();
         setupFragment = this.fragment;
         // Mask 2 leaves the second argument, the message, at its default.
         BaseFragment.showError$default(setupFragment, ((OtherErrorState)state).errorCode, (String)null, 2, (Object)null);
      }

      return Unit.INSTANCE;
   }
}
