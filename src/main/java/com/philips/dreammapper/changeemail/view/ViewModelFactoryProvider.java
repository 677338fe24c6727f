/*
 * Chooses the view model factory: the owner's default factory when the owner offers one, otherwise
 * the default factory of the fragment passed in.
 */
package com.philips.dreammapper.changeemail.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory providerFactory = factory != null ? factory.getDefaultViewModelProviderFactory() : null;
        // Covers an owner that has no default factory, or whose default is null.
        if (providerFactory == null) {
            providerFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return providerFactory;
    }
}
