/*
 * A zero-argument function that, on each call, resolves the ViewModelStore from the lazily held
 * owner by passing it with a label string to ViewModelStores.resolveViewModelStore0.
 */
package com.philips.dreammapper.coaching.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore0(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }
}
