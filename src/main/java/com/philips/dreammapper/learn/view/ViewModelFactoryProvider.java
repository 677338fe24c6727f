/*
 * Picks the factory the view-model lazy uses to build a view model. It prefers the default factory
 * of the store owner read from the shared lazy and falls back to the fragment's own default
 * factory.
 */
package com.philips.dreammapper.learn.view;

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
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazyValue;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factoryPromise;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        // An owner with no default factory and an owner returning null both fall through to the
        // fragment. When the owner is the fragment itself, as in LearnFragment, both paths give
        // the same factory.
        if (hasDefaultViewModelProviderFactory == null || (factoryPromise = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factoryPromise = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factoryPromise, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factoryPromise;
    }
}
