/*
 * Chooses the ViewModelProvider.Factory for the equipment view model: the owner's default factory
 * when the owner has one and it is non-null, otherwise the fragment's own default factory. With
 * the owner from FragmentProvider, the owner is the fragment itself, so both choices give the same
 * factory.
 */
package com.philips.dreammapper.learn.view.equipment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment this_viewModels;
    /**
     * Shared owner lazy; reading it here may be the first time the owner is resolved.
     */
    public final kotlin.Lazy this_viewModels$delegate;

    public ViewModelFactoryProvider(Fragment fragment, kotlin.Lazy ownerLazy) {
        super(0);
        this.this_viewModels = fragment;
        this.this_viewModels$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.this_viewModels$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException with this message if both sources yield null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
