package com.philips.dreammapper.help.view;

import account4.ViewModelStores;
import core.types.LazyValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Yields the owner's view model store. Reading it resolves the lazy owner if that hasn't happened
 * yet.
 */
public final class ContactFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final LazyValue owner;

    public ContactFragment$ViewModelStoreProvider(LazyValue lazyValue) {
        super(0);
        this.owner = lazyValue;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.owner, "owner.viewModelStore");
    }
}
