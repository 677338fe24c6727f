/*
 * Wraps a function that returns the owner fragment and returns its result as a
 * ViewModelStoreOwner. The reminders screen puts this inside its single owner Lazy.
 */
package com.philips.dreammapper.reminders.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public StoreOwnerGetter(Function0 ownerGetter) {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the wrapped function returns something that is not a store
        // owner.
        return (ViewModelStoreOwner)ownerGetter.invoke();
    }
}
