/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model as a no-argument Kotlin
 * lambda. The owner lazy is resolved only when invoke runs, and the chosen factory passes a null
 * check before it is returned.
 */
package com.philips.dreammapper.changephone.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the factory used to build the view model. The owner's default factory comes first, with
 * this fragment's own default factory as the fallback.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * The owner is held as a lazy, so it is looked up on the first invoke rather than when this
     * provider is built.
     */
    public final Lazy owner$delegate;

    @Override
    public final Object invoke() {
        // A value that is not a ViewModelStoreOwner fails this cast with ClassCastException.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner$delegate.getValue());
        // An owner without a default factory gives null here, which sends control to the fragment
        // fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if neither source yields a factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner$delegate) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.fragment = fragment;
        this.owner$delegate = owner$delegate;
    }

}
