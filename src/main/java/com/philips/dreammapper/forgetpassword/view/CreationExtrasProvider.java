/*
 * Supplies the CreationExtras used when the fragment's ViewModel is first created, taking them
 * from a lazily resolved store owner. The owner is read from the shared Lazy only when invoke
 * runs, so nothing about the owner is resolved at construction time.
 */
package com.philips.dreammapper.forgetpassword.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    public CreationExtrasProvider(final Function0 ownerProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Falls back in two steps: an owner that does not implement
        // HasDefaultViewModelProviderFactory and an owner whose extras come back null both end at
        // CreationExtras.Empty, so the result is never null.
        CreationExtras defaultViewModelCreationExtras;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProvider =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProvider != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProvider.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = null;
        }
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }

}
