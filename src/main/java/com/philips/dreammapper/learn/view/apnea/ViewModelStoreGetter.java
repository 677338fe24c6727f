/*
 * Function0 that gets the view-model store for the lazy owner through
 * ViewModelStores.resolveViewModelStore, and serves as the store producer for ApneaFragment's view
 * model.
 */
package com.philips.dreammapper.learn.view.apnea;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(this.owner, "owner.viewModelStore");
    }
}
