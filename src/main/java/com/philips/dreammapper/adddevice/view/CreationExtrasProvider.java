package com.philips.dreammapper.adddevice.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    @Override
    public Object invoke() {
        // The owner's default creation extras are used only when the owner is a HasDefaultViewModelProviderFactory and returns
        // non-null. Every other case gets o3.a_2.a_3.b.
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else factoryOwner = null;
        if (factoryOwner != null) {
            o3.a_2 extras = factoryOwner.getDefaultViewModelCreationExtras();
            if (extras != null) return extras;
        }
        return o3.a_2.a_3.b;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
