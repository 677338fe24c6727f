/*
 * Invoked when a view model is created, it resolves the lazily held owner and returns that owner's
 * default creation extras for building the model.
 */
package com.philips.dreammapper.help.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Returns the owner's default creation extras. It falls back to CreationExtras.Empty when the
 * owner offers no defaults or returns null for them, so it never returns null.
 */
public final class ContactFragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ContactFragmentCreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }

    @Override
    public Object invoke() {
        CreationExtras creationExtras;
        // getValue forces the lazy owner. The cast fails with a ClassCastException if the value
        // isn't a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        CreationExtras creationExtras2 = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Takes the owner's extras only when the owner implements the interface and returns
        // non-null extras.
        if (!(hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
            creationExtras2 = creationExtras;
        }
        return creationExtras2 == null ? CreationExtras.Empty.INSTANCE : creationExtras2;
    }
}
