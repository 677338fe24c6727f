/*
 * On back press, saves the typed friendly name through the view model's updateDeviceFriendlyName
 * for the fragment's serial number, sending an empty name when isNameValid rejects the text.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;
import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FriendlyNameBackCallback extends androidx.activity.OnBackPressedCallback {
    public final DeviceFriendlyNameFragment fragment;

    public FriendlyNameBackCallback(DeviceFriendlyNameFragment fragment) {
        // true registers the callback as enabled, so it takes back presses from the moment it is
        // added.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        DeviceFriendlyNameViewModel model = this.fragment.getViewModel();
        DeviceFriendlyNameFragment fragment = this.fragment;
        String name = String.valueOf(fragment.getBinding().nameInput.getText());
        if (!fragment.getViewModel().isNameValid(name)) {
            // An invalid entry is saved as the empty string instead of the typed text.
            name = "";
        }
        String serialNumber = this.fragment.serialNumber;
        // A null serialNumber throws as an uninitialized latestSerialNumber before any update is
        // sent.
        if (serialNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latestSerialNumber");
            throw null;
        }
        model.updateDeviceFriendlyName(name, serialNumber);
    }
}
