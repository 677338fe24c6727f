/*
 * Gets the view model store for the lazily computed owner through ViewModelStores, passing the
 * owner lazy and a label string.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy owner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
