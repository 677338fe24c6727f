package com.philips.dreammapper.adddevice.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends j_2 implements a_2 {

    public final a_2 provider;

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if the wrapped provider returns anything that is not
        // a j0_2.
        return (j0_2) provider.invoke();
    }

    public ViewModelStoreOwnerProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }
}
