package com.philips.dreammapper.changeemail.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends j_2 implements a_2 {
    public final a_2 producer;

    public ViewModelStoreOwnerProvider(a_2 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public Object invoke() {
        // The producer's result is cast, so a producer returning anything other than a
        // ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
