/*
 * Supplies CreationExtras taken from the back-stack entry held in the Lazy. It uses the entry's
 * default extras when it implements HasDefaultViewModelProviderFactory and returns non-null ones,
 * and otherwise CreationExtras.Empty.
 */
package com.philips.dreammapper.learn.view.videolist;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy backStackEntry;

   public CreationExtrasProvider(Function0 $extrasProducer, Lazy backStackEntry) {
      super(0);
      this.backStackEntry = backStackEntry;
   }

   public final CreationExtras invoke() {
      // Reading the Lazy resolves the entry here; a value that is not a ViewModelStoreOwner fails
      // the cast.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.backStackEntry.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      CreationExtras extras;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      // Covers both a non-factory owner and null extras, so the result is never null.
      if (extras == null) {
         CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
         extras = empty;
      }

      return extras;
   }
}
