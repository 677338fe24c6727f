/*
 * Supplies the CreationExtras used when the reminders view model is first created. It reads the
 * shared owner Lazy and, if that owner can provide default creation extras and they are not null,
 * returns them. Otherwise it returns the empty extras instance.
 */
package com.philips.dreammapper.reminders.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    /**
     * The same Lazy instance is given to the store and factory getters, so all three resolve one
     * owner.
     */
    public final Lazy owner;

    public CreationExtrasGetter(Function0 function0, Lazy lazyValue) {
        super(0);
        this.owner = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        // Reading the Lazy here resolves the owner on first use, if it has not been resolved
        // already.
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if ((ownerOf instanceof HasDefaultViewModelProviderFactory))
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)ownerOf;
        if (hasDefaultViewModelProviderFactory != null) {
            CreationExtras creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            if (creationExtras != null)
                return creationExtras;
        }
        // Used both when the owner lacks default-factory support and when it reports null extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
