package com.philips.dreammapper.dashboard.view;

import ht.a_2;

import it.j_2;

import account4.ViewModelStores;

import core.types.d_2;

/**
 * Resolves the store at invoke time from the same ownerLazy that the extras and factory getters
 * also read.
 */
public final class OwnerViewModelStoreGetter extends j_2 implements a_2 {
    public final d_2 ownerLazy;

    public OwnerViewModelStoreGetter(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
