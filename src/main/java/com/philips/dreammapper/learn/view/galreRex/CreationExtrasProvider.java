/*
 * Supplies the creation extras used when the fragment's view model is built. It resolves the
 * shared lazy store owner and returns that owner's default creation extras, or the empty extras
 * when the owner has no default factory or reports none.
 */
package com.philips.dreammapper.learn.view.galreRex;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner$delegate;

    public Object invoke() {
        // Reading the lazy resolves the owner on first use; the fragment hands the same Lazy to
        // the store and factory providers, so all three work from one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // A null from the owner is replaced by CreationExtras.Empty, so callers never get null.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.owner$delegate = lazyValue;
    }
}
