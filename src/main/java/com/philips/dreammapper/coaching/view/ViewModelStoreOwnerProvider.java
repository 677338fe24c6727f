/*
 * Zero-argument function that calls the wrapped producer on each invoke and returns its result;
 * FeelingsFragment wraps it in a lazy so it runs once.
 */
package com.philips.dreammapper.coaching.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        return this.ownerProvider.invoke();
    }

    public ViewModelStoreOwnerProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }
}
