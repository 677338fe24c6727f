/*
 * Keeps the fragment's otpCode in step with each PIN edit and drives the fragment's next button: a
 * PIN of exactly six characters enables it at full alpha, and an incomplete PIN shorter than six
 * disables it.
 */
package account;

import otp.PinEntryListener;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.platform.uid.view.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

public final class PinInputListener implements PinEntryListener {
    public final ValidateProviderFragment fragment;

    @Override
    public void onPinChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "pin");
        // Stored on every change, before the length check, so otpCode also holds partial PINs.
        this.fragment.otpCode = str;
        if (str.length() == 6) {
            Button button = this.fragment.getBinding().nextButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.nextButton");
            ViewUtils.enableWithFullAlpha(button);
        }
    }

    public PinInputListener(ValidateProviderFragment validateProviderFragment) {
        this.fragment = validateProviderFragment;
    }

    @Override
    public void onPinIncomplete(String str) {
        Intrinsics.checkNotNullParameter(str, "pin");
        if (str.length() < 6) {
            this.fragment.getBinding().nextButton.setEnabled(false);
        }
    }
}
