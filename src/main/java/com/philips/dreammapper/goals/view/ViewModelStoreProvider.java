/*
 * Function0 that passes the shared owner Lazy, together with the label "owner.viewModelStore", to
 * ViewModelStores.resolveViewModelStore, and returns the store used by the view model lazy.
 */
package com.philips.dreammapper.goals.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerLazy = ownerDelegate;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
