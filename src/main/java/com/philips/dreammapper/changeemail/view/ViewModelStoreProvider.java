/*
 * Returns the store obtained from ViewModelStores.resolveViewModelStore for the lazily resolved
 * owner.
 */
package com.philips.dreammapper.changeemail.view;

import account.ViewModelStores;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.owner, "owner.viewModelStore");
    }
}
