/*
 * Supplies the CreationExtras used to build a fragment's ViewModel, read from a shared lazily
 * resolved owner. On each invoke it resolves the owner through the Lazy. If that owner implements
 * HasDefaultViewModelProviderFactory and reports non-null default creation extras, those are
 * returned. In every other case it returns CreationExtras.Empty.INSTANCE.
 */
package com.philips.dreammapper.quaritor.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Shared with the store and factory providers, so all three resolve the same
     * ViewModelStoreOwner.
     */
    public final Lazy owner;


    public CreationExtrasProvider(final Function0 function0, final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory2 = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory2 = null;
        }
        // Two steps narrow the owner to a nullable HasDefaultViewModelProviderFactory, so an owner
        // without that interface takes the empty path below.
        if (hasDefaultViewModelProviderFactory2 != null) {
            hasDefaultViewModelProviderFactory = hasDefaultViewModelProviderFactory2;
        }
        CreationExtras empty;
        if (hasDefaultViewModelProviderFactory != null && (empty = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) != null) {
            return empty;
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
