/*
 * Produces the ViewModelStore for the view model lazy by passing the shared owner lazy and a label
 * text to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.remote.view;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
