/*
 * Resolves a ViewModelStoreOwner on each call by invoking the given supplier and casting its
 * result; a non-null result of another type throws ClassCastException.
 */
package com.philips.dreammapper.changephone.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner)provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

}
