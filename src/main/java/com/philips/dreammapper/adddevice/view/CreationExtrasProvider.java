/*
 * Supplies the CreationExtras that createViewModelLazy uses when it builds the AddDeviceViewModel
 * for EnterDsnFragment. It reads the same lazy owner as the store and factory providers, so all
 * three describe one owner. The first invoke resolves that lazy owner if nothing has resolved it
 * yet.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    /**
     * Shared lazy owner. Reading getValue here may be what creates it, so this provider depends on
     * the owner already being available, for example an attached fragment.
     */
    public final Lazy owner;

    @Override
    public Object invoke() {
        // The owner's default creation extras are used only when the owner is a HasDefaultViewModelProviderFactory and returns
        // non-null. Every other case gets androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else factoryOwner = null;
        if (factoryOwner != null) {
            androidx.lifecycle.viewmodel.CreationExtras extras = factoryOwner.getDefaultViewModelCreationExtras();
            if (extras != null) return extras;
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /**
     * The extras producer argument is not kept. The super(0) call sets the arity to zero, which
     * matches Function0's no-argument invoke.
     */
    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
