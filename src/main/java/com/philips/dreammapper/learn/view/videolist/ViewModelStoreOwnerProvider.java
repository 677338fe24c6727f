package com.philips.dreammapper.learn.view.videolist;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Casts the producer's result to ViewModelStoreOwner. A producer of any other type fails here with
 * ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
