/*
 * Picks the ViewModelProvider.Factory for a lazily created ViewModel. It resolves the held Lazy
 * owner and uses that owner's default factory when the owner offers one. Otherwise it falls back
 * to the fragment's own default factory.
 */
package com.philips.dreammapper.account.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy owner;

   public final Object invoke() {
      ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
      ViewModelProvider.Factory factory;
      // Two cases fall through to the fragment: an owner that is not a
      // HasDefaultViewModelProviderFactory, and one whose default factory is null.
      if (factoryOwner != null) {
         ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
         if (ownerFactory != null) {
            factory = ownerFactory;
            return factory;
         }
      }

      factory = this.fragment.getDefaultViewModelProviderFactory();
      // A null factory from the fragment raises an exception here instead of being returned.
      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
   }

   public FactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }
}
