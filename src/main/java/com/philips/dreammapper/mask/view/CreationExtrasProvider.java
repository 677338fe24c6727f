/*
 * Supplies the CreationExtras used when the mask view model is created. It resolves the lazily
 * held store owner and returns that owner's default creation extras. It falls back to
 * CreationExtras.Empty when the owner has no default factory or its extras are null.
 */
package com.philips.dreammapper.mask.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    // The extras producer argument is not used.
    public CreationExtrasProvider(Function0 function, Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras creationExtras;

        // Reading the lazy resolves the store owner on first use, so the owner is looked up only
        // when the view model is built.
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }

        // Keeps the result non-null; for example, an owner that is not a
        // HasDefaultViewModelProviderFactory ends here with the empty extras.
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        return creationExtras;
    }

}
