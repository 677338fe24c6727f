/*
 * Supplies the creation extras used when a view model is built. It resolves the shared owner
 * lazily and uses that owner's default extras when the owner offers defaults. Otherwise it falls
 * back to the empty extras object, so the caller never receives null.
 */
package com.philips.dreammapper.goals.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    /**
     * Shared with the store and factory getters, so all three resolve one owner instance.
     */
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory defaultOwner = null;
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        if (hasDefaults) {
            defaultOwner = (HasDefaultViewModelProviderFactory) owner;
        }

        CreationExtras ownerExtras;
        if (defaultOwner != null) {
            ownerExtras = defaultOwner.getDefaultViewModelCreationExtras();
        } else {
            ownerExtras = null;
        }
        CreationExtras extras;
        // Covers both an owner without defaults and an owner whose defaults came back null.
        if(ownerExtras == null){

            extras = CreationExtras.Empty.INSTANCE;
        }else{
            extras = ownerExtras;
        }

        return extras;
    }

    public CreationExtrasGetter(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
