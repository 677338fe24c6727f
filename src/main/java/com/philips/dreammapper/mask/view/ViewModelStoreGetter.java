/*
 * Resolves the view-model store from the shared owner lazy through
 * ViewModelStores.resolveViewModelStore; it is one of three suppliers passed to
 * createViewModelLazy.
 */
package com.philips.dreammapper.mask.view;

import account.ViewModelStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
