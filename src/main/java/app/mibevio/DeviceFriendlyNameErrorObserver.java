/*
 * Reacts to an integer validation code on the device friendly name screen. A positive code puts a
 * validation error on the input layout through LayoutHelper and disables the save button with
 * lowered alpha; zero or a negative code hides the error and re-enables the button at full alpha.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DeviceFriendlyNameBaseBinding;

import datastore.LayoutHelper;

import viewutils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeviceFriendlyNameErrorObserver extends Lambda implements Function1 {
    public final DeviceFriendlyNameFragment fragment;

    public DeviceFriendlyNameErrorObserver(DeviceFriendlyNameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer integer = (Integer) value;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        // Only values above zero count as errors; for example 3 shows an error, while 0 and -1
        // both take the else branch and clear it.
        if (integer.intValue() > 0) {
            DeviceFriendlyNameFragment fragment = this.fragment;
            int intValue = integer;
            int mode = DeviceFriendlyNameFragment.DEFAULT_VALUE;
            DeviceFriendlyNameBaseBinding binding = fragment.getBinding();
            Button doneButton = fragment.getBinding().saveButton;
            Intrinsics.checkNotNullExpressionValue(doneButton, "mBinding.doneButton");
            // The save button is disabled both before and after applyValidation, so it ends up
            // disabled after that call whatever state the call leaves behind.
            ViewUtils.disableWithAlpha$default(doneButton, 0.0f, 1);
            InputValidationLayout layout = binding.inputLayout;
            // The same layout object is passed as the first and last argument, along with a label
            // string and the code.
            LayoutHelper.applyValidation(layout, "enterDeviceNameInputLayout", intValue, layout);
            Button doneButton1 = this.fragment.getBinding().saveButton;
            Intrinsics.checkNotNullExpressionValue(doneButton1, "mBinding.doneButton");
            ViewUtils.disableWithAlpha$default(doneButton1, 0.0f, 1);
        } else {
            DeviceFriendlyNameFragment fragment = this.fragment;
            int mode2 = DeviceFriendlyNameFragment.DEFAULT_VALUE;
            DeviceFriendlyNameBaseBinding binding = fragment.getBinding();
            Button doneButton = binding.saveButton;
            Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");
            // enableWithFullAlpha runs twice, once through the local binding and once through a
            // fresh getBinding call, with hideError in between.
            ViewUtils.enableWithFullAlpha(doneButton);
            binding.inputLayout.hideError();
            Button button = this.fragment.getBinding().saveButton;
            Intrinsics.checkNotNullExpressionValue(button, "mBinding.doneButton");
            ViewUtils.enableWithFullAlpha(button);
        }
        return Unit.INSTANCE;
    }
}
