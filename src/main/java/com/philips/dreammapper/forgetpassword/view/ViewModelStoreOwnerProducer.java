/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. A result of any other
 * type throws ClassCastException when the owner lazy is first read.
 */
package com.philips.dreammapper.forgetpassword.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }

    public ViewModelStoreOwnerProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
