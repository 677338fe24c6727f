/*
 * Wraps a supplier and casts its result to ViewModelStoreOwner. UserGuideFragment places it in a
 * Lazy with no locking, so the supplier runs once, on first use.
 */
package com.philips.dreammapper.learn.view.userguid;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
        public final Function0 supplier;

        @Override
        public Object invoke() {
            return (ViewModelStoreOwner) this.supplier.invoke();
        }

        public ViewModelStoreOwnerSupplier(Function0 supplier) {
            super(0);
            this.supplier = supplier;
        }
    }
