package com.philips.dreammapper.changepassword.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the ViewModelStoreOwner by calling the wrapped provider. The result is cast, so a value
 * that is not an owner fails with ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
   public final Function0 provider;

   public ViewModelStoreOwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      Function0 provider = this.provider;
      return (ViewModelStoreOwner)provider.invoke();
   }
}
