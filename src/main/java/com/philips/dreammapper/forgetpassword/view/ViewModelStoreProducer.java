/*
 * Supplies the view model store for the owner in the shared lazy. On each invoke it passes that
 * lazy, with the text owner.viewModelStore, to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.forgetpassword.view;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(owner, "owner.viewModelStore");
    }

    public ViewModelStoreProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
