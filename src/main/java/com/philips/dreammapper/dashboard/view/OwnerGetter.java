package com.philips.dreammapper.dashboard.view;

import androidx.lifecycle.ViewModelStoreOwner;

import ht.a_2;

import it.j_2;

public final class OwnerGetter extends j_2 implements a_2 {
    public final a_2 ownerProducer;

    public OwnerGetter(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast fails with ClassCastException when the producer returns a non-owner, while a
        // null result passes through.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
