/*
 * Function0 that passes the shared lazy store owner and a label string to
 * ViewModelStores.resolveViewModelStore, and returns the result as the store for the view model
 * lazy.
 */
package com.philips.dreammapper.selrofen.view;

import account.ViewModelStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $storeOwner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$storeOwner$delegate = lazy;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.$storeOwner$delegate, "owner.viewModelStore");
    }
}
