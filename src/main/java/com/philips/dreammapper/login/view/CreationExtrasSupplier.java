/*
 * Supplies the CreationExtras used when the login view model is created. It resolves the lazily
 * held store owner and returns that owner's default creation extras if it offers them. Otherwise
 * it returns the shared empty extras.
 */
package com.philips.dreammapper.login.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        // Reading the lazy here resolves the owner. The same lazy instance is shared with the
        // store and factory suppliers, so all three see one owner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        HasDefaultViewModelProviderFactory hasExtras = factoryOwner;
        CreationExtras extras = hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null;
        // An owner that has no default factory and an owner that reports null extras both fall
        // back to CreationExtras.Empty, so callers always get a non-null value.
        return extras == null ? (CreationExtras) CreationExtras.Empty.INSTANCE : (CreationExtras) extras;
    }

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
