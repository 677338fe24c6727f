/*
 * Receives an integer error code and passes it to the splash fragment's shared error handling,
 * tagged with the login-failure key.
 */
package splash;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.splash.view.SplashFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginFailureHandler extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public LoginFailureHandler(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer errorCode = (Integer) value;
        BaseFragment target = this.fragment;
        // A null code throws NullPointerException here, before unboxing, with the value named as
        // it.
        Intrinsics.checkNotNull(errorCode, "it");
        int code = errorCode;
        // The string is passed through unchanged as the key identifying this failure.
        target.handleErrorCode(code, "rg_login_failure");
        return Unit.INSTANCE;
    }

}
