/*
 * Supplies the CreationExtras that the lazy view-model delegate uses. It returns the owner's
 * default extras when the owner provides any, and CreationExtras.Empty otherwise, so the result is
 * never null. The extrasProducer argument is not stored.
 */
package com.philips.dreammapper.changepassword.view;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      // Reading the value resolves the shared lazy owner if nothing has resolved it yet.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      CreationExtras extras = null;
      if(owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if(factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      // The result is Empty when the owner lacks HasDefaultViewModelProviderFactory or its extras
      // are null.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }
}
