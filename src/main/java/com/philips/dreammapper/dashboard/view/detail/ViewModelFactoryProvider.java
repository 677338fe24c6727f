/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. It resolves the shared lazy
 * owner and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back to the fragment's
 * own default factory. With the fragment itself as owner, as UsageDetailFragment sets up, both
 * paths end at the fragment's factory.
 */
package com.philips.dreammapper.dashboard.view.detail;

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
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory factory2;
        ViewModelStoreOwner createViewModelLazy$lambda$0 = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (createViewModelLazy$lambda$0 instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) createViewModelLazy$lambda$0;
        }
        // A non-null owner factory wins; a missing interface or a null factory both take the
        // fragment branch.
        if (hasDefaultViewModelProviderFactory == null || (factory2 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        } else {
            factory = factory2;
        }
        // A null result throws NullPointerException here instead of reaching the view model
        // provider.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
