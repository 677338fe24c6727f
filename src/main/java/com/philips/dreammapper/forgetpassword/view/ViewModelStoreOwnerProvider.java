/*
 * Forwards to the wrapped producer and returns its result; as the initializer of the owner Lazy,
 * its result is cached there after the first successful call.
 */
package com.philips.dreammapper.forgetpassword.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 fragmentProvider;

    public ViewModelStoreOwnerProvider(final Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object invoke() {
        return this.fragmentProvider.invoke();
    }

}
