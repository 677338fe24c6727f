/*
 * Supplies the CreationExtras used when a ViewModel is created lazily for a fragment. A non-null
 * result from the optional producer wins. Otherwise it uses the default extras of the lazily
 * resolved store owner, and failing that CreationExtras.Empty, so the result is never null.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   public final Lazy lazy;
   private final Function0 extrasProducer;

   @Override
   public Object invoke() {
      // The producer is optional. SelroFenFragment passes null, so there the owner-based path
      // below is taken.
      if (this.extrasProducer != null) {
         CreationExtras produced = (CreationExtras) this.extrasProducer.invoke();
         if (produced != null) {
            return produced;
         }
      }
      // Reading the Lazy resolves the owner on first use. An owner without default-factory support
      // gives no extras and falls through to Empty.
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
      boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if (hasDefaults) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }

   public CreationExtrasSupplier(Function0 extrasProducer, Lazy lazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.lazy = lazy;
   }
}
