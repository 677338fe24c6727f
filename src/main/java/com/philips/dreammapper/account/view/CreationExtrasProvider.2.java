/*
 * Supplies the CreationExtras for a lazily created ViewModel. It resolves the owner held in the
 * Lazy and uses that owner's default creation extras when it offers a default factory. Otherwise
 * it falls back to the empty extras.
 */
package com.philips.dreammapper.account.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public final Object invoke() {
      ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      // A null from the owner and an owner without a default factory both yield
      // CreationExtras.Empty, so callers never receive null.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }

   public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
      super(0);
      this.owner = owner;
   }
}
