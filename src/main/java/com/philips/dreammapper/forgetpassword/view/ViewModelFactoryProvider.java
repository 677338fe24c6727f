/*
 * Picks the ViewModelProvider.Factory for the fragment's ViewModel, preferring the lazily resolved
 * owner's default factory and falling back to the fragment's own default factory.
 */
package com.philips.dreammapper.forgetpassword.view;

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

    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.fragment = fragment;
        this.owner = lazyValue;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProvider = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // The assignment sits inside the condition, so the empty branch means the owner's factory
        // was found; an owner lacking the interface or returning null selects the fragment's
        // factory instead. In PasswordResetFragment the owner is the fragment itself, so both
        // paths give the same factory.
        if (hasDefaultViewModelProvider != null
                && (defaultViewModelProviderFactory = hasDefaultViewModelProvider.getDefaultViewModelProviderFactory()) != null) {
        } else {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // A null factory from either path fails here, before any ViewModel creation is attempted.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

}
