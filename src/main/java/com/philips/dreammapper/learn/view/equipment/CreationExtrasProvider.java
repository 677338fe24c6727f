package com.philips.dreammapper.learn.view.equipment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final vs.d_2 $owner$delegate;

    /**
     * extrasProducer is ignored; extras always come from the owner.
     */
    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, vs.d_2 ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelStoreOwner owner = l0_2.h(this.$owner$delegate);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        o3.a_2 extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Falls back to a fixed default when the owner has no default factory or returns null
        // extras, so the result is never null.
        if (extras == null) {
            return o3.a_2.a_3.b;
        }
        return extras;
    }
}
