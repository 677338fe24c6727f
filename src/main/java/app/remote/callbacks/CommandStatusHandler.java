/*
 * Function1 callback that updates a fragment's ramp pressure controls from a RampPressure result.
 * The error marker value puts the slider back to the fragment's last saved progress and shows the
 * generic error message. Any other value sets the slider range from the view model's pressure map,
 * shows the value as text, moves the slider and saves that position. Each access to mBinding
 * throws the uninitialized-property exception when the binding is null.
 */
package app.remote.callbacks;

import app.databinding.RemoteControlBindingBase;
import app.device.settings.RampPressureUseCase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CommandStatusHandler extends Lambda implements Function1 {

   @Override
   public Object invoke(Object o) {
      RampPressureUseCase.RampPressure rampPressure = (RampPressureUseCase.RampPressure) o;

      if (Intrinsics.areEqual(rampPressure.value, "RASP_COMMAND_ERROR")) {

         RemoteControlBindingBase remoteControlBinding = fragment.mBinding;
         if (remoteControlBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            // Restores the position stored by the last successful update in the other branch.
            remoteControlBinding.includedLayout.rampPressureSlider.setProgress(fragment.rampPressureProgress);
            RemoteControlHomeFragment remoteControlHomeFragment2 = fragment;
            RemoteViewUtils.showStringMessage(
                  remoteControlHomeFragment2,
                  R.string.REMOTE_GENERIC_ERROR,
                  "getString(R.string.REMOTE_GENERIC_ERROR)",
                  remoteControlHomeFragment2
            );
         }

      } else {

         RemoteControlBindingBase remoteControlBinding2 = fragment.mBinding;
         if (remoteControlBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            // The maximum is the map size minus one, so a map of five entries gives slider
            // positions 0 to 4.
            remoteControlBinding2.includedLayout.rampPressureSlider
                  .setMax(fragment.getViewModel().getRampPressureMap().size() - 1);

            RemoteControlBindingBase remoteControlBinding3 = fragment.mBinding;
            if (remoteControlBinding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            } else {
               remoteControlBinding3.includedLayout.rampPressureText
                     .setText(rampPressure.value);

               RemoteControlBindingBase remoteControlBinding4 = fragment.mBinding;
               if (remoteControlBinding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               } else {
                  remoteControlBinding4.includedLayout.rampPressureSlider
                        .setProgress(rampPressure.sliderValue);

                  // Saved so that a later error result can restore this position.
                  fragment.rampPressureProgress = rampPressure.sliderValue;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   public CommandStatusHandler(RemoteControlHomeFragment remoteControlHomeFragment) {
      super(1);
      this.fragment = remoteControlHomeFragment;
   }

   public final RemoteControlHomeFragment fragment;
}
