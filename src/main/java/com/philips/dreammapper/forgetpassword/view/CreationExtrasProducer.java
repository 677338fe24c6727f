/*
 * Supplies the creation extras for a lazily created view model, taking them from the owner held in
 * a shared lazy. The owner is not resolved until invoke runs.
 */
package com.philips.dreammapper.forgetpassword.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        // Reading owner here forces the shared lazy, so the owner is resolved the first time any
        // producer sharing that lazy reads it.
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // An owner without a default factory, or one that returns null extras, yields
        // CreationExtras.Empty, so the caller never receives null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CreationExtrasProducer(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
