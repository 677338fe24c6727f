/*
 * Supplies the CreationExtras for TellaRaFragment's view-model lazy. If the shared owner can
 * supply a default view-model factory, its default creation extras are returned; otherwise, or if
 * those extras are null, CreationExtras.Empty is returned. The Function0 constructor argument is
 * not stored.
 */
package com.philips.dreammapper.contactconsent.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.$owner$delegate = lazyValue;
    }

    @Override // functions.Function0
    public Object invoke() {
        CreationExtras extras;
        // Reading the lazy builds the owner on first use; TellaRaFragment shares this lazy with
        // the store and factory providers, so all three work with one owner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : extras;
    }
}
