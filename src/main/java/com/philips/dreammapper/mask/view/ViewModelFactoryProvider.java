/*
 * Supplies the ViewModelProvider.Factory for the lazily created view model. It prefers the store
 * owner's default factory and falls back to the fragment's own default factory.
 */
package com.philips.dreammapper.mask.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

   public final Fragment fragment;
   public final Lazy owner;

   public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory;
      HasDefaultViewModelProviderFactory factoryOwner;
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factoryOwner = null;
      }

      // The fallback covers two cases: an owner that is not a HasDefaultViewModelProviderFactory,
      // and one whose default factory is null. Otherwise the assignment inside the condition keeps
      // the owner's factory.
      if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = fragment.getDefaultViewModelProviderFactory();
      }

      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
   }
}
