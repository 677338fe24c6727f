/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner; a producer returning
 * another type fails with ClassCastException.
 */
package com.philips.dreammapper.help.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactFragmentOwnerProvider extends Lambda implements Function0 {
    public final Function0 producer;

    public ContactFragmentOwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
