/*
 * Kotlin Function0 singleton that builds a new SendUsernameByEmailRequest with an empty string on
 * each invoke. It serves as ForgotUsernameViewModel's lazy initializer.
 */
package com.philips.dreammapper.forgotusername.viewmodel;

import com.philips.respironics.forgotusername.SendUsernameByEmailRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestFactory extends Lambda implements Function0 {
    public static final RequestFactory instance = new RequestFactory();

    public RequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SendUsernameByEmailRequest("");
    }
}
