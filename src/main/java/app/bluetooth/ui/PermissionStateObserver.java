/*
 * Reacts to consent UI states on the setup screen. A successful consent hides the continue button.
 * An error state turns the switch off, shows the continue button again and opens an error dialog
 * with the state's code and a no-op action. Other states change nothing.
 */
package app.bluetooth.ui;

import app.consent.ConsentApiResult;
import app.consent.OtherErrorState;
import app.consent.UiState;
import main.ui.NoOpAction;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.databinding.BluetoothSetupBindingBase;

import kotlin.Unit;

public final class PermissionStateObserver extends Lambda<Object> implements Function1<Object, Object> {
   public final BluetoothSetupFragment fragment;

   public PermissionStateObserver(BluetoothSetupFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      UiState state = (UiState)value;
      BluetoothSetupFragment setupFragment;
      if (state instanceof ConsentApiResult.ConsentApiSuccess) {
         setupFragment = this.fragment;
         setupFragment.hideContinueButton();
      } else if (state instanceof OtherErrorState) {
         BluetoothSetupBindingBase binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // setChecked fires the switch's checked listener. Since no press caused it,
         // CheckedChangeListener shows the continue button instead of recording consent.
         binding.switchView.setChecked(false);
         this.fragment.showContinueButton();
         setupFragment = this.fragment;
         setupFragment.showErrorDialog(((OtherErrorState)state).errorCode, NoOpAction.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
