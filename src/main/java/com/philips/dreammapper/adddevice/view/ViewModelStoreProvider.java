/*
 * Gives createViewModelLazy the ViewModelStore for the shared lazy owner by delegating to
 * ViewModelStores.resolveViewModelStore along with a label string.
 */
package com.philips.dreammapper.adddevice.view;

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
