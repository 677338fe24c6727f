/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. As the initializer of
 * the fragment's shared lazy owner, it runs when that lazy is first read; a result that is not an
 * owner throws ClassCastException.
 */
package com.philips.dreammapper.learn.view.galreRex;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
