/*
 * When invoked, returns the view-model store of the lazily held owner. It passes the Lazy itself
 * and the text "owner.viewModelStore" to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.dashboard.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
