package com.philips.dreammapper.learn.view.equipment;

import androidx.lifecycle.ViewModelStoreOwner;

import it.j_2;

public final class ViewModelStoreOwnerProvider extends j_2 implements ht.a_2 {
    public final ht.a_2 $ownerProducer;

    public ViewModelStoreOwnerProvider(ht.a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
