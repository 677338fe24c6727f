/*
 * Reacts to a Boolean match result for the reset screen's confirmation field. True sets the
 * fragment's dirty flag and hides the confirmation error. False clears the flag and applies the
 * mismatch message through LayoutHelper. As a one-argument Kotlin function object it returns Unit,
 * so it can serve as an observer callback.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import datastore.LayoutHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ConfirmPasswordMatchHandler extends Lambda implements Function1
{


    public final PasswordResetFragment fragment;

    public ConfirmPasswordMatchHandler(PasswordResetFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o)
    {
        Boolean newPasswordMatches = (Boolean) o;
        // A null result throws here, before the value is unboxed in the test below.
        Intrinsics.checkNotNullExpressionValue(newPasswordMatches, "it");

        if (newPasswordMatches)
        {
            fragment.dirty = true;
            fragment.getBinding().confirmPwdInputLayout.hideError();
        }

        else
        {
            fragment.dirty = false;
            InputValidationLayout inputValidationLayout = fragment.getBinding().confirmPwdInputLayout;
            LayoutHelper.applyValidation(inputValidationLayout, "confirmPwdInputLayout", R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD, inputValidationLayout);
        }

        return Unit.INSTANCE;
    }
}
