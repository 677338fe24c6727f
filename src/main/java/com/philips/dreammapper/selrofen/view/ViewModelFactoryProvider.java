/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model: the store owner's default
 * factory when the owner offers one, and the fragment's own default factory otherwise.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy $storeOwner$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.$storeOwner$delegate = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$storeOwner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory factoryProvider;
        // Falls back to the fragment both when the owner does not implement
        // HasDefaultViewModelProviderFactory and when it returns null; with the fragment itself as
        // owner, the first branch already yields the fragment's factory.
        if (hasDefaultViewModelProviderFactory == null || (factoryProvider = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factoryProvider = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if even the fragment's factory is null, so the caller never receives null.
        Intrinsics.checkNotNullExpressionValue(factoryProvider, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factoryProvider;
    }
}
