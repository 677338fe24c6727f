/*
 * Returns the view model store of the lazily resolved owner by passing the shared lazy, with a
 * descriptive label, to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.login.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreSupplier(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
