/*
 * Supplies the view-model store by passing the shared owner lazy and the text owner.viewModelStore
 * to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.account.view;

import account.ViewModelStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(lazy, "owner.viewModelStore");
    }
}
