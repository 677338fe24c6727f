/*
 * Handles a switch toggle for one of two consent screens, chosen by the type code given at
 * construction. Type 0 saves the Bluetooth data-sharing consent through the success screen's view
 * model, unless the switch is tagged Boolean.TRUE. ErrorMessageHandler and ServerErrorHandler set
 * that tag while they change the switch themselves. Any other type records the contact-by-email
 * choice, shows or hides the email section, then refreshes the continue button.
 */
package app.bluetooth.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.respironics.consent.PatientConsent;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int listenerType;
    /**
     * The fragment is stored as Object and cast on each toggle, so a fragment that does not match
     * listenerType fails with ClassCastException only when the switch is first changed.
     */
    public final Object fragment;

    public ConsentCheckedListener(BaseFragment baseFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Type 0 expects a BluetoothSuccessFragment. Any other value expects a
        // TellaRaFragment.
        switch (this.listenerType) {
            case 0:
                BluetoothSuccessFragment successFragment = (BluetoothSuccessFragment) this.fragment;
                Intrinsics.checkNotNullParameter(successFragment, "this$0");
                // A TRUE tag marks a change made by code rather than by the user, so no consent
                // update is sent for it; a null or FALSE tag lets the update through.
                if (!Intrinsics.areEqual(successFragment.getBinding().switchBtConsent.getTag(), Boolean.TRUE)) {
                    successFragment.getViewModel().updateConsent(new PatientConsent("DMToEADataSharing", isChecked));
                    return;
                }
                return;
            default:
                TellaRaFragment consentFragment = (TellaRaFragment) this.fragment;
                Intrinsics.checkNotNullParameter(consentFragment, "this$0");
                consentFragment.getViewModel().defaultContactInfo.contactByEmail = isChecked;
                if (isChecked) {
                    View root = consentFragment.getBinding().firstSection.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.includeEmail.root");
                    // The else branch uses View.GONE, which also frees the section's layout space.
                    root.setVisibility(View.VISIBLE);
                } else {
                    View root2 = consentFragment.getBinding().firstSection.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.includeEmail.root");
                    root2.setVisibility(View.GONE);
                }
                consentFragment.updateContinueButton();
                return;
        }
    }
}
