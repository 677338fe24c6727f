/*
 * A zero-argument function that calls the wrapped provider and casts its result to
 * ViewModelStoreOwner; a result of any other type throws ClassCastException on invoke.
 */
package com.philips.dreammapper.coaching.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 provider;

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }
}
