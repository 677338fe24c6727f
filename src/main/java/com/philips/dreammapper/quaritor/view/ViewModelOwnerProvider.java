/*
 * Function0 that calls the wrapped provider and casts its result to ViewModelStoreOwner, failing
 * with a ClassCastException if the result is another type.
 */
package com.philips.dreammapper.quaritor.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;


    public ViewModelOwnerProvider(final Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
