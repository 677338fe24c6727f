/*
 * Supplies the ViewModelStore for TellaRaFragment's view-model lazy by passing the shared owner
 * lazy and a descriptive string to ViewModelStores.resolveViewModelStore and returning what that
 * call gives back.
 */
package com.philips.dreammapper.contactconsent.view;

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

    @Override // functions.Function0
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.$owner$delegate, "owner.viewModelStore");
    }
}
