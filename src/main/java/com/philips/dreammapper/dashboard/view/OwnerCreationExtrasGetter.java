/*
 * Supplies creation extras for a view model whose store owner comes from a Lazy. Reading the Lazy
 * inside invoke is what first resolves the owner. When the owner offers default extras, those are
 * returned.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerCreationExtrasGetter(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the Lazy holds something other than a
        // ViewModelStoreOwner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        // The instanceof check gives null for owners without a default factory, which leads to the
        // empty extras below.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Owners that are not HasDefaultViewModelProviderFactory, or that return null extras, get
        // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE instead.
        if (extras == null) {
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
