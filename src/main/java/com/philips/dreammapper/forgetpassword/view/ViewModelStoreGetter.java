/*
 * Supplies the ViewModelStore by passing the owner Lazy to ViewModelStores.resolveViewModelStore,
 * so the owner is resolved only when the store is first needed.
 */
package com.philips.dreammapper.forgetpassword.view;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import account.ViewModelStores;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }

}
