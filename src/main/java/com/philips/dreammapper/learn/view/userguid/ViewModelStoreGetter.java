package com.philips.dreammapper.learn.view.userguid;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account4.ViewModelStores;

import core.types.LazyValue;

/**
 * Returns the view model store of the lazily resolved owner. The first call triggers the owner
 * lookup.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final LazyValue lazyOwner;

    public ViewModelStoreGetter(LazyValue lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(lazyOwner, "owner.viewModelStore");
    }
}
