/*
 * Chooses the factory that builds the reminders view model. It reads the shared owner Lazy and
 * uses the owner's default factory when the owner offers one that is not null. Otherwise it uses
 * the fragment's own default factory. The screen supplies both the Lazy and the fragment when it
 * sets up its view model.
 */
package com.philips.dreammapper.reminders.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * The same Lazy as the store and extras getters, so the factory matches the owner whose store
     * is used.
     */
    public final Lazy owner;

    public ViewModelFactoryGetter(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.fragment = fragment;
        this.owner = lazyValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if ((ownerOf instanceof HasDefaultViewModelProviderFactory))
        {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)ownerOf;
        }
        // The factory is assigned inside the condition. A missing interface or a null factory both
        // fall through to the fragment's factory.
        if ((hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null))
        {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if the chosen factory is still null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
