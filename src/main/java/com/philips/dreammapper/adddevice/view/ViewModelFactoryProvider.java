/*
 * Picks the ViewModelProvider.Factory that builds the AddDeviceViewModel. It first asks the shared
 * lazy owner for its default factory, and if the owner offers none, it uses the fragment's own
 * default factory. Because the fragment is also the owner in EnterDsnFragment, both paths lead to
 * the same fragment.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    /**
     * Source of the fallback factory.
     */
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public Object invoke() {
        // An owner that is not a HasDefaultViewModelProviderFactory is handled like one that offers no factory.
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else factoryOwner = null;
        // Fall back to the fragment's factory when the owner provides none
        ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        // The owner's factory wins whenever it is non-null. The fragment is consulted only
        // otherwise.
        return factory;
    }

    /**
     * The super(0) call sets the arity to zero, matching the no-argument invoke.
     */
    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
