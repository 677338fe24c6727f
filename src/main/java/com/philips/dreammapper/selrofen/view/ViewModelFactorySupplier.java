/*
 * Picks the ViewModelProvider.Factory for SelroFenFragment's ViewModel. It uses the lazily
 * resolved owner's default factory when the owner supports one and it is non-null, and otherwise
 * the fragment's own default factory.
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

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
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
      // Short-circuit order: the owner's factory is fetched only for an owner implementing the
      // interface. For example, an owner that is not a HasDefaultViewModelProviderFactory, or one
      // returning null, falls back to the fragment's factory.
      if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // Throws with the quoted expression in its message if both sources returned null.
      Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return defaultViewModelProviderFactory;
   }

   public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }
}
