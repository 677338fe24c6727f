/*
 * Lazily supplies the CreationExtras used when the fragment's view model is created. It reads the
 * store owner from a shared Lazy and takes that owner's default extras when it offers them.
 * Otherwise it falls back to the empty extras, so the result is never null.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy $storeOwner$delegate;

    // The extras producer is accepted but not used; extras come from the store owner.
    public DefaultExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$storeOwner$delegate = lazy;
    }

    @Override
    public Object invoke() {
        // Reading the delegate forces the lazily created store owner, the same Lazy that
        // DeviceFriendlyNameFragment also gives to the store and factory providers.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$storeOwner$delegate.getValue());
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // An owner that is not a HasDefaultViewModelProviderFactory and an owner that returns null
        // extras both end here on CreationExtras.Empty.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
