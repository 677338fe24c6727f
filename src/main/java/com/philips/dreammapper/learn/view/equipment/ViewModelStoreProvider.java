/*
 * Supplies the view model store by passing the shared owner lazy and a label string to
 * ViewModelStores.resolveViewModelStore and returning its result.
 */
package com.philips.dreammapper.learn.view.equipment;

import account.ViewModelStores;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;

    public ViewModelStoreProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
