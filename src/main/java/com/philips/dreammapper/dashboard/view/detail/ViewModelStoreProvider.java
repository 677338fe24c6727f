/*
 * Yields the ViewModelStore for the fragment's view model by passing the shared lazy owner, still
 * unresolved, and the label "owner.viewModelStore" to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.dashboard.view.detail;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.$owner$delegate = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.$owner$delegate, "owner.viewModelStore");
    }
}
