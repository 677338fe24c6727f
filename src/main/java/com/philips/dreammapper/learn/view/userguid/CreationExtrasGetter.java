/*
 * Supplies the CreationExtras for the view model lazy built in UserGuideFragment, reading them
 * from the shared lazily resolved owner. If the owner does not implement
 * HasDefaultViewModelProviderFactory, or returns null extras, the empty CreationExtras singleton
 * is returned, so the caller never receives null.
 */
package com.philips.dreammapper.learn.view.userguid;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasGetter extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public CreationExtrasGetter(Function0 supplier, Lazy lazyValue) {
            super(0);
            this.lazyOwner = lazyValue;
        }

        @Override
        public Object invoke() {
            // Reading the Lazy resolves the owner on first use. The store and factory getters
            // share this same Lazy, so all three see one owner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
            CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
        }
    }
