package com.philips.dreammapper.learn.view.equipment;

import account4.ViewModelStores;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store of the lazily resolved owner, so the view model lives as long as that store.
 */
public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy $owner$delegate;

    public ViewModelStoreProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.$owner$delegate, "owner.viewModelStore");
    }
}
