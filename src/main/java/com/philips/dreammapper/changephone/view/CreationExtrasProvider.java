/*
 * Supplies the CreationExtras used when a view model is created. It reads the store owner out of a
 * Lazy and returns that owner's default extras when it offers them, or the empty extras otherwise.
 */
package com.philips.dreammapper.changephone.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy on first use, so the owner is fetched only when extras are
        // first needed.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        // An owner that has no default factory yields null here and falls through to
        // CreationExtras.Empty.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }

}
