/*
 * Chooses the ViewModelProvider.Factory for the lazy delegate. It prefers the owner's default
 * factory and falls back to the fragment's own factory. The result is therefore not null whenever
 * the fragment returns a factory.
 */
package com.philips.dreammapper.changepassword.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
      // This resolves the shared lazy owner, which is the same object the store and extras lambdas
      // use.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if(owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      // Falls back to the fragment's own factory when the owner provides none
      if(factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
