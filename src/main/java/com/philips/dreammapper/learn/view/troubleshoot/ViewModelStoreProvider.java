/*
 * Resolves the view model store by passing the shared lazy owner and a label string to
 * ViewModelStores.resolveViewModelStore. It returns whatever store that helper gives for the
 * owner.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.lifecycle.ViewModelStore;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.lazyOwner = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        return ViewModelStores.resolveViewModelStore(this.lazyOwner, "owner.viewModelStore");
    }
}
