/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner, failing with
 * ClassCastException if the result is any other type.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }
}
