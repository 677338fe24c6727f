/*
 * Handles toggle changes for two screens, chosen by kind. Kind 0 is the Bluetooth setup switch;
 * any other value is the text-contact option on the consent form. On setup, a check caused by a
 * press records a Bluetooth consent through the view model. A check set from code only hides the
 * continue button, and unchecking shows it. On the consent form, the flag is written to the
 * default contact info, the phone section is shown or removed, and the continue button is checked
 * again.
 */
package app.bluetooth.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.respironics.consent.PatientConsent;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.BluetoothSetupBindingBase;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Picks the cast and branch used in onCheckedChanged. It must match the fragment type passed
    * in, or the cast throws.
    */
   public final int kind;
   public final Object owner;

   public CheckedChangeListener(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch(this.kind) {
      case 0:
         BluetoothSetupFragment setupFragment = (BluetoothSetupFragment)this.owner;
         Intrinsics.checkNotNullParameter(setupFragment, "this$0");
         if (isChecked) {
            BluetoothSetupBindingBase binding = setupFragment.binding;
            if (binding == null) {
               // binding is not set until the view exists; reading it earlier throws here.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // only a change made by the user records the consent
            if (binding.switchView.isPressed()) {
               PatientConsent consent = new PatientConsent("Bluetooth", true);
               // Returning leaves the continue button as it is; PermissionStateObserver hides it
               // when the consent call reports success.
               setupFragment.getViewModel().updateConsent(consent);
               return;
            }
         }

         if (isChecked) {
            setupFragment.hideContinueButton();
         } else {
            setupFragment.showContinueButton();
         }
         break;
      default:
         TellaRaFragment consentFragment = (TellaRaFragment)this.owner;
         Intrinsics.checkNotNullParameter(consentFragment, "this$0");
         // The consent state is updated before the view, so updateContinueButton sees the new value.
         consentFragment.getViewModel().defaultContactInfo.contactByText = isChecked;
         if (isChecked) {
            View phoneRoot = consentFragment.getBinding().secondSection.getRoot();
            Intrinsics.checkNotNullExpressionValue(phoneRoot, "binding.includePhone.root");
            phoneRoot.setVisibility(View.VISIBLE);
         } else {
            View phoneRoot = consentFragment.getBinding().secondSection.getRoot();
            Intrinsics.checkNotNullExpressionValue(phoneRoot, "binding.includePhone.root");
            // GONE rather than INVISIBLE, so the hidden section takes no layout space.
            phoneRoot.setVisibility(View.GONE);
         }

         consentFragment.updateContinueButton();
      }

   }
}
