/*
 * Supplies the creation extras used when the view model is built. It reads the owner from a shared
 * lazy and, when that owner implements HasDefaultViewModelProviderFactory, returns the owner's
 * default extras. When the owner does not, or its extras are null, it returns
 * CreationExtras.Empty. It reads the same lazy as the store and factory suppliers, so all three
 * see one owner.
 */
package com.philips.dreammapper.mask.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        // Reading the lazy resolves the owner on first use, and the cached owner is returned on
        // every later read.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaultFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Never returns null, so callers always get some extras.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CreationExtrasGetter(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
