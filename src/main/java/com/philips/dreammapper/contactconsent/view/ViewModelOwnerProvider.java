/*
 * Zero-argument function that calls the given producer on each invoke and casts the result to
 * ViewModelStoreOwner, so a producer that returns any other type fails here with a
 * ClassCastException.
 */
package com.philips.dreammapper.contactconsent.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // functions.Function0
    public Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
