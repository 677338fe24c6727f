/*
 * Observer for login error messages given as string resource ids. When the password field holds
 * text, it tracks a login failure event with the resolved message and shows that message on the
 * password input layout. When the password field is empty, it does nothing.
 */
package login.observers;

import android.content.Context;

import analytics.AnalyticsTracker;

import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class LoginErrorHandler extends Lambda implements Function1 {
    public final LoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        int i;
        Context context;
        Integer num = (Integer) obj;
        // i is 1 for an empty password and 0 otherwise; only 0 leads to tracking and showing the
        // error.
        if (String.valueOf(this.fragment.getBinding().passwordInput.getText()).length() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            AnalyticsTracker analyticsTracker = this.fragment.getAdobeAnalyticsInterface();
            context = this.fragment.getContext();
            // If the fragment has no context, the event is tracked with a null message, but the
            // error is still shown on the layout.
            String str = null;
            if (!(context == null)) {
                Intrinsics.checkNotNullExpressionValue(num, "it");
                str = context.getString(num.intValue());
            }
            analyticsTracker.trackError("rg_login_failure", 2, str, "User Error");
            InputValidationLayout inputValidationLayout = this.fragment.getBinding().passwordInputLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "mLoginViewBinding.passwordInputLayout");
            Intrinsics.checkNotNullExpressionValue(num, "it");
            ViewUtils.showErrorMessage(inputValidationLayout, num);
        }
        return Unit.INSTANCE;
    }

    public LoginErrorHandler(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }
}
