/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. A producer returning
 * anything else fails with ClassCastException when the Lazy built on this is first read.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerGetter(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
