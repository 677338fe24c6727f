/*
 * Supplies the CreationExtras for a lazily created view model. It reads the lazily resolved store
 * owner and returns that owner's default creation extras when it exposes them. In
 * HeartRiskFragment the same owner Lazy is passed to the store and factory providers too, so all
 * three resolve one owner.
 */
package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Lazy owner;

    @Override
    public CreationExtras invoke() {
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to the empty extras singleton, so callers never get null, whether the owner
        // lacks defaults or returns none.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }
}
