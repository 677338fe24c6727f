/*
 * Function1 callback that ignores its argument and invalidates every binding of the fragment, so
 * the bound views are evaluated again. It throws the uninitialized-property exception when the
 * binding is null and otherwise returns Unit.
 */
package app.remote.callbacks;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ListUpdateHandler extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {

      ViewDataBinding viewDataBinding = this.fragment.mBinding;
      if (viewDataBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {

         viewDataBinding.invalidateAll();

         return Unit.INSTANCE;
      }
   }

   public ListUpdateHandler(RemoteControlHomeFragment remoteControlHomeFragment) {
      super(1);
      this.fragment = remoteControlHomeFragment;
   }

   public final RemoteControlHomeFragment fragment;
}
