/*
 * Supplies the ViewModelStore of the shared lazily resolved owner. In UserGuideFragment that owner
 * is the fragment itself, so the view model lives in the fragment's own store.
 */
package com.philips.dreammapper.learn.view.userguid;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStores;

import kotlin.Lazy;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreGetter(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
    }
}
