/*
 * Observer that forwards login failure codes to the fragment's shared error handling, labelled
 * rg_login_failure, the same name LoginErrorHandler uses for its analytics event.
 */
package login.observers;

import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoginFailureHandler extends Lambda implements Function1 {
    public final LoginFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        BaseFragment loginFragment = this.fragment;
        // A null code throws here, before unboxing.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num;
        int i = LoginFragment.NO_ARG;
        loginFragment.handleErrorCode(intValue, "rg_login_failure");
        return Unit.INSTANCE;
    }

    public LoginFailureHandler(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }
}
