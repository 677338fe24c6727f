/*
 * Wraps a supplier and returns its result cast to ViewModelStoreOwner. The cast fails if the
 * supplier yields any other type.
 */
package com.philips.dreammapper.login.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 $supplier;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.$supplier.invoke();
    }

    public StoreOwnerSupplier(Function0 supplier) {
        super(0);
        this.$supplier = supplier;
    }
}
