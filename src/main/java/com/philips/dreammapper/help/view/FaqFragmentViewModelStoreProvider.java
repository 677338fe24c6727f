/*
 * Returns the view model store of the owner held in the Lazy, reading it on each invoke; a
 * non-ViewModelStoreOwner value fails the cast.
 */
package com.philips.dreammapper.help.view;

import account.ViewModelStores;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaqFragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public FaqFragmentViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }

    @Override
    public Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
