/*
 * Function1 callback that receives a tube size label and refreshes all bindings. For a non-null
 * label other than "2", it shows the label and moves the tube size slider to the key that maps to
 * it. The key comes from a linear scan of the view model's tubing label map, which stops at the
 * first entry whose value equals the label. A null binding throws the uninitialized-property
 * exception.
 */
package app.remote.callbacks;

import androidx.databinding.ViewDataBinding;

import app.databinding.RemoteControlBindingBase;
import app.device.settings.ResponseUtils;
import app.device.settings.TubeSizeLabels;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.platform.uid.view.widget.DiscreteSlider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class LabelSelectionHandler extends Lambda implements Function1 {

   @Override
   public Object invoke(Object o) {
      String str = (String) o;

      ViewDataBinding remoteControlBinding = fragment.mBinding;
      if (remoteControlBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         // Invalidation runs for every input, including null and "2", before the label is checked.
         remoteControlBinding.invalidateAll();

         if (str != null && !Intrinsics.areEqual(str, "2")) {
            RemoteControlBindingBase remoteControlBinding2 = fragment.mBinding;
            if (remoteControlBinding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            } else {
               remoteControlBinding2.includedLayout.tubeSizeText.setText(str);


               RemoteControlHomeFragment remoteControlHomeFragment = fragment;
               RemoteControlBindingBase remoteControlBinding3 = remoteControlHomeFragment.mBinding;

               if (remoteControlBinding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               } else {

                  DiscreteSlider discreteSlider =
                        remoteControlBinding3.includedLayout.tubeSizeSlider;

                  RemoteControlViewModel viewModel =
                        remoteControlHomeFragment.getViewModel();

                  TubeSizeLabels tubeSizeLabels =
                        viewModel.sensorMaps;

                  Map.Entry targetEntry = null;

                  Iterator iterator = ResponseUtils.entriesOf(
                        tubeSizeLabels.tubingLabels, "mDeviceTubeSizeMapSlider.entries");

                  // The first match wins, so if two keys share a label the one the iterator yields
                  // first is used; with entries {0: "A", 1: "B"} and label "B" the slider goes to
                  // 1.
                  while (iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry) iterator.next();

                     if (Intrinsics.areEqual(entry.getValue(), str)) {
                        targetEntry = entry;
                        break;
                     }
                  }

                  Integer progressValue = null;

                  if (targetEntry != null) {
                     progressValue = (Integer) targetEntry.getKey();
                  }

                  // A label with no matching entry leaves progressValue null, and checkNotNull
                  // throws instead of setting the slider.
                  Intrinsics.checkNotNull(progressValue);
                  discreteSlider.setProgress(progressValue.intValue());
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   public LabelSelectionHandler(RemoteControlHomeFragment remoteControlHomeFragment) {
      super(1);
      this.fragment = remoteControlHomeFragment;
   }

   public final RemoteControlHomeFragment fragment;
}
