/*
 * Returns the view model store for the shared lazy owner. It does so by passing that lazy, with
 * the label "owner.viewModelStore", to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.learn.view.galreRex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner$delegate;

    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.owner$delegate, "owner.viewModelStore");
    }

    public ViewModelStoreProvider( Lazy ownerLazy) {
        super(0);
        this.owner$delegate = ownerLazy;
    }
}
