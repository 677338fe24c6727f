/*
 * Chooses the factory that builds the view model: the owner's default factory when the owner
 * provides one, otherwise the fragment's own default factory. In GoalsFragment the owner is the
 * fragment itself, and Fragment implements the defaults interface, so the first branch returns the
 * fragment's factory.
 */
package com.philips.dreammapper.goals.view;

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
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        // An owner that does not implement the defaults interface becomes null here and goes
        // straight to the fallback.
        HasDefaultViewModelProviderFactory defaultOwner = (HasDefaultViewModelProviderFactory)(owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        ViewModelProvider.Factory factory;
        if (defaultOwner != null) {
            factory = defaultOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        ViewModelProvider.Factory ownerFactory = factory;
        // A null from the owner also falls back to the fragment, so the result is non-null unless
        // the fragment's factory is null, which the check below rejects.
        factory = ownerFactory != null ? ownerFactory : this.fragment.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory result = factory;
        Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return result;
    }

    public ViewModelFactoryGetter(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

}
