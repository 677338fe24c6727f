/*
 * Supplies the CreationExtras used when the fragment's view model is created. On each call it
 * resolves the shared lazy owner and asks it for its default extras when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to CreationExtras.Empty, so the view
 * model machinery never receives null.
 */
package com.philips.dreammapper.dashboard.view.detail;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    // The extras producer is not used; the owner's default extras apply.
    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.$owner$delegate = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CreationExtras creationExtras;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // Reading the Lazy resolves the owner on first use, and later calls get the same cached
        // owner.
        ViewModelStoreOwner resolveOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        if (resolveOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) resolveOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // Reached both when the owner lacks a default factory and when it returns null extras.
        if (creationExtras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
