/*
 * Picks the ViewModelProvider.Factory for the friendly-name edit fragment's ViewModel. It uses the
 * owner's default factory when the owner supports one and returns non-null, and otherwise falls
 * back to the fragment's own default factory.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendlyNameViewModelFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy lazy;

   @Override
   public Object invoke() {
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory defaultViewModelProviderFactory;
      // The short-circuit order matters. The owner's factory is queried only when the owner
      // implements the interface. For example, an owner that is not a
      // HasDefaultViewModelProviderFactory goes straight to the fragment's factory, as does one
      // returning null.
      if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // If both sources gave null, this throws with the quoted expression in its message.
      Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return defaultViewModelProviderFactory;
   }

   public FriendlyNameViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }
}
