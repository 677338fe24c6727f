/*
 * Produces the ViewModelProvider.Factory for the add-device-failure ViewModel lazy. It uses the
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory and that
 * factory is non-null. Otherwise it falls back to the fragment's own default factory.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFailureFragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Short-circuit order: the owner's factory is fetched only when the cast succeeded, and a
        // null result also drops through to the fragment's factory.
        if (defaultsOwner == null || (defaultViewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws with this message if both sources yield null, so the ViewModel lazy never
        // receives a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public AddDeviceFailureFragmentViewModelFactoryProvider(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }
}
