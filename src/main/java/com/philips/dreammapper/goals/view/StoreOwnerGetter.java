/*
 * Calls the wrapped getter and casts its result to ViewModelStoreOwner, so a non-owner fails with
 * ClassCastException when the owner lazy is first read.
 */
package com.philips.dreammapper.goals.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner)this.ownerGetter.invoke();
    }

    public StoreOwnerGetter(Function0 ownerGetter) {
        super(0);
        this.ownerGetter = ownerGetter;
    }

}
