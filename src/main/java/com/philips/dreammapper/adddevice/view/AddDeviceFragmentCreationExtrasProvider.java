/*
 * Supplies the CreationExtras for the add-device ViewModel lazy. It returns the memoized owner's
 * default creation extras when that owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        // Reading the lazy here resolves the owner if no other provider has done so; in
        // AddDeviceFragment the owner is the fragment itself.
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
        // Never returns null: a missing defaults owner or null extras fall back to the empty
        // instance.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public AddDeviceFragmentCreationExtrasProvider(Function0 extrasProducer, Lazy lazyOwner) {
        // Arity zero, matching Function0.
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
