/*
 * Supplies the view model store of a lazily held owner on each call; the lookup itself is done by
 * ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.changephone.view;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

}
