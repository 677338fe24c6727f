/*
 * Function1 callback that shows an Integer ramp time as text and asks the view model for the
 * matching slider position through findRampTime. It moves the ramp time slider there and saves
 * that position on the fragment. A null binding throws the uninitialized-property exception.
 */
package app.remote.callbacks;

import app.databinding.RemoteControlBindingBase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SliderValueHandler extends Lambda implements Function1 {

   @Override
   public Object invoke(Object o) {
      Integer value = (Integer) o;

      RemoteControlHomeFragment remoteControlHomeFragment = fragment;
      RemoteControlBindingBase remoteControlBinding = remoteControlHomeFragment.mBinding;

      if (remoteControlBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         remoteControlBinding.includedLayout.rampTimeText
               .setText(String.valueOf(value));


         // The lookup uses the value's string form, the same text just shown, so a value of 15 is
         // looked up as "15".
         int rampTime =
               remoteControlHomeFragment.getViewModel().findRampTime(String.valueOf(value));

         RemoteControlBindingBase remoteControlBinding2 = remoteControlHomeFragment.mBinding;
         if (remoteControlBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            remoteControlBinding2.includedLayout.rampTimeSlider
                  .setProgress(rampTime);

            // Kept in step with the slider, so the fragment holds the position last set here.
            remoteControlHomeFragment.rampTimeProgress = rampTime;
         }
      }

      return Unit.INSTANCE;
   }

   public SliderValueHandler(RemoteControlHomeFragment remoteControlHomeFragment) {
      super(1);
      this.fragment = remoteControlHomeFragment;
   }

   public final RemoteControlHomeFragment fragment;
}
