/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner. AddDeviceFragment memoizes
 * this in a lazy so the owner is resolved once. A producer that returns a non-owner makes the cast
 * throw ClassCastException.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFragmentViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }

    public AddDeviceFragmentViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
