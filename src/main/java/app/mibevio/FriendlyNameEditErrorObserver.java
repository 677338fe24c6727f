/*
 * Reacts to an integer validation code on the friendly name edit screen: a positive code applies a
 * validation error to deviceNameLayout and disables cancelButton, while zero or less hides the
 * error and brings both cancelButton and applyButton back to full alpha.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.internal.Intrinsics;

import datastore.LayoutHelper;

import viewutils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FriendlyNameEditErrorObserver extends Lambda implements Function1 {
    public final SelroFenFriendlyNameEditFragment fragment;

    public FriendlyNameEditErrorObserver(SelroFenFriendlyNameEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer integer = (Integer) value;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        // For example 2 shows an error, while 0 or -1 clear it.
        if (integer.intValue() > 0) {
            SelroFenFriendlyNameEditFragment fragment = this.fragment;
            int intValue = integer;
            int mode = SelroFenFriendlyNameEditFragment.MODE_DEFAULT;
            InputValidationLayout inputValidationLayout = fragment.getBinding().deviceNameLayout;
            LayoutHelper.applyValidation(inputValidationLayout, "binding.friendlyInputLayout", intValue, inputValidationLayout);
            // Only cancelButton is disabled on error; applyButton keeps whatever state it had.
            Button saveButton = this.fragment.getBinding().cancelButton;
            Intrinsics.checkNotNullExpressionValue(saveButton, "binding.savebutton");
            ViewUtils.disableWithAlpha$default(saveButton, 0.0f, 1);
        } else {
            SelroFenFriendlyNameEditFragment fragment = this.fragment;
            int mode2 = SelroFenFriendlyNameEditFragment.MODE_DEFAULT;
            fragment.getBinding().deviceNameLayout.hideError();
            Button saveButton1 = this.fragment.getBinding().cancelButton;
            Intrinsics.checkNotNullExpressionValue(saveButton1, "binding.savebutton");
            ViewUtils.enableWithFullAlpha(saveButton1);
            // Both buttons are enabled in this branch, so a cleared error restores the pair
            // together, even though the error branch disabled only one of them.
            Button deleteButton = this.fragment.getBinding().applyButton;
            Intrinsics.checkNotNullExpressionValue(deleteButton, "binding.deletebutton");
            ViewUtils.enableWithFullAlpha(deleteButton);
        }
        return Unit.INSTANCE;
    }
}
