/*
 * Supplies CreationExtras to the view model lazy. It resolves the owner from the shared Lazy, then
 * asks that owner for its default creation extras if it implements
 * HasDefaultViewModelProviderFactory. Otherwise, or when the owner returns null, it falls back to
 * CreationExtras.Empty.
 */
package com.philips.dreammapper.goals.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.ownerLazy = ownerDelegate;
    }

    @Override
    public Object invoke() {
        // The same owner Lazy is given to ViewModelStoreProvider and ViewModelFactoryProvider, so
        // all three resolve one owner instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }

        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }

        // Null extras are replaced by Empty.INSTANCE, so the caller never receives null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
