/*
 * Supplies the view-model store for the reminders screen. It delegates to
 * ViewModelStores.resolveViewModelStore, passing the shared owner Lazy and a label string. It runs
 * when the lazy view model is first read.
 */
package com.philips.dreammapper.reminders.view;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.resolveViewModelStore(ownerLazy, "owner.viewModelStore");
    }
}
