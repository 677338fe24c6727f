/*
 * Zero-argument function that hands the shared owner lazy and a label string to
 * ViewModelStores.resolveViewModelStore and returns that result as the store.
 */
package com.philips.dreammapper.coaching.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(final Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
