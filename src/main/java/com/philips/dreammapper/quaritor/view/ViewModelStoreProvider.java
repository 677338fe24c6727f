/*
 * Supplies the ViewModelStore for ViewModel creation by handing the shared owner lazy to
 * ViewModelStores.resolveViewModelStore, along with the label "owner.viewModelStore".
 */
package com.philips.dreammapper.quaritor.view;

import account.ViewModelStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;


    public ViewModelStoreProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.owner, "owner.viewModelStore");
    }
}
