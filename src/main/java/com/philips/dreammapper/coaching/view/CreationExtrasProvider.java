/*
 * Lazily produces the CreationExtras used when building a view model. When invoked, it resolves
 * the owner from the shared lazy and returns that owner's default creation extras.
 */
package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        // Resolving the lazy here uses the same owner instance as the store and factory providers
        // built from it.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;

        // CreationExtras.Empty is the fallback when the owner lacks a default factory or returns
        // null, so the result is never null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

    public CreationExtrasProvider(final Function0 extrasProducer, final Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
