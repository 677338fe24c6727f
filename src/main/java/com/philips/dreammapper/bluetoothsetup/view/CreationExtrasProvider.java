/*
 * Supplies the CreationExtras for a lazily created view model as a no-argument Kotlin lambda. Each
 * invoke resolves the owner lazy and asks it for default extras only when it implements
 * HasDefaultViewModelProviderFactory, so a non-null value is returned either way.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    @Override
    public Object invoke() {
        // getValue resolves the owner lazy here rather than at construction, and a value that is
        // not a ViewModelStoreOwner fails the cast with ClassCastException.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // An owner without default extras, or one returning null, falls back to
        // CreationExtras.Empty. This means the factory never receives null extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        CreationExtras creationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

    public CreationExtrasProvider(Function0 function0, Lazy owner) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.owner = owner;
    }
}
