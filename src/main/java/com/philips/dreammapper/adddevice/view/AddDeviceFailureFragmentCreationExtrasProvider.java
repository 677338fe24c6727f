/*
 * Supplies the CreationExtras for the add-device-failure ViewModel lazy. It reads the memoized
 * owner and returns that owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFailureFragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        // Reading the lazy here resolves the owner if no other provider has done so yet; in
        // AddDeviceFailureFragment that owner is the fragment itself.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // Never returns null: an owner without defaults, or defaults that yield null, falls back
        // to the empty instance.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public AddDeviceFailureFragmentCreationExtrasProvider(Function0 extrasProducer, Lazy lazyOwner) {
        // Arity zero, matching Function0.
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
