/*
 * Lazily supplies the ViewModelProvider.Factory. When invoked, it uses the resolved owner's
 * default factory if that owner offers one, and otherwise the fragment's own default factory.
 */
package com.philips.dreammapper.coaching.view;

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
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultOwner;

        // The assignment inside the condition picks the fallback when the owner does not implement
        // the interface or returns a null factory. In FeelingsFragment the owner is the fragment
        // itself, so both paths reach the same factory.
        if (hasDefault == null || (defaultOwner = hasDefault.getDefaultViewModelProviderFactory()) == null) {
            defaultOwner = this.fragment.getDefaultViewModelProviderFactory();
        }

        return defaultOwner;
    }

    public ViewModelFactoryProvider(final Fragment fragment, final Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }
}
