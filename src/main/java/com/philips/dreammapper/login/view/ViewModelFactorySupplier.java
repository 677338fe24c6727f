/*
 * Chooses the factory for the login view model. It prefers the default factory of the lazily
 * resolved store owner. If the owner has none, or reports null, it falls back to the fragment's
 * own default factory.
 */
package com.philips.dreammapper.login.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        // An owner that does not implement HasDefaultViewModelProviderFactory is treated like one
        // with no factory.
        HasDefaultViewModelProviderFactory hasCustomFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasCustomFactory != null ? hasCustomFactory.getDefaultViewModelProviderFactory() : null;
        // The fallback means the result is the fragment's factory whenever the owner cannot supply
        // one.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }
}
