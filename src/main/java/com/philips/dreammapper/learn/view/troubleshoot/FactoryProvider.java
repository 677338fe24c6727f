/*
 * Chooses the view model factory. It takes the default factory of the lazily resolved store owner
 * when that owner has one. Otherwise it falls back to the default factory of the fragment passed
 * in.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Lazy owner;
    public final Fragment this_activityViewModels;

    public FactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.this_activityViewModels = fragment;
        this.owner = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner findViewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
        ViewModelProvider.Factory providerFactory = null;
        HasDefaultViewModelProviderFactory defaultFactoryOwner = findViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelStoreOwner : null;
        // Two conditions must both hold: the owner implements the default-factory interface, and
        // it returns a non-null factory. If either fails, providerFactory stays null and the
        // fragment fallback is used.
        if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
            providerFactory = defaultViewModelProviderFactory;
        } else {
            defaultViewModelProviderFactory = null;
        }
        // When non-null, providerFactory and defaultViewModelProviderFactory hold the same object,
        // so returning either gives the same result.
        if (providerFactory != null) {
            return defaultViewModelProviderFactory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.this_activityViewModels.getDefaultViewModelProviderFactory();
        // A null fragment factory fails here with a null-pointer exception rather than being
        // passed on to the view model machinery.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
