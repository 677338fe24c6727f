/*
 * Shows the heated-temperature label and moves the heated-temperature slider to the map key whose
 * value equals that label. When advanceMode is set, the lookup scans baseLabels; otherwise it
 * scans advanceLabels. The scan is linear, and the first matching entry wins. A null label, or a
 * label with no matching value, leaves the position null and the final check throws.
 */
package app.remote.callbacks;

import app.device.settings.HeatedTemperatureMaps;
import app.device.settings.ResponseUtils;

import app.databinding.RemoteControlBindingBase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.platform.uid.view.widget.DiscreteSlider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.Map;

public final class TemperatureLabelObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public TemperatureLabelObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Map.Entry entry;
        String label = (String) obj;
        RemoteControlBindingBase remoteControlBinding = this.fragment.binding;
        if (remoteControlBinding != null) {
            // The label text is set before the lookup, so it stays updated even if the lookup
            // later throws.
            remoteControlBinding.includedLayout.heatedTemperatureLabel.setText(label);
            RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
            RemoteControlBindingBase remoteControlBinding2 = remoteControlHomeFragment.binding;
            if (remoteControlBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The slider is fetched before the lookup so that only the position remains to be
            // applied.
            DiscreteSlider discreteSlider = remoteControlBinding2.includedLayout.heatedTemperatureSlider;
            Integer num = null;
            if (label != null) {
                RemoteControlViewModel viewModel = remoteControlHomeFragment.getViewModel();
                if (viewModel != null) {
                    HeatedTemperatureMaps heatedTemperatureMaps = viewModel.heatedTemperatureMaps;
                    if (heatedTemperatureMaps != null) {
                        // advanceMode selects baseLabels, and its absence selects advanceLabels.
                        if (heatedTemperatureMaps.advanceMode) {
                            Iterator it = ResponseUtils.entriesOf(heatedTemperatureMaps.baseLabels, "mAdvanceDeviceHeatedTempLevelMapSlider.entries");
                            while (true) {
                                if (!it.hasNext()) {
                                    entry = null;
                                    break;
                                }
                                entry = (Map.Entry) it.next();
                                // If several keys map to the same label, the one iterated first is
                                // used. For example, with an entry mapping 2 to the received
                                // label, the slider moves to 2.
                                if (Intrinsics.areEqual(entry.getValue(), label)) {
                                    break;
                                }
                            }
                            Map.Entry entry2 = entry;
                            if (entry2 != null) {
                                num = (Integer) entry2.getKey();
                            }
                        } else {
                            // This branch stops at the first match and leaves the position null
                            // when nothing matches.
                            Iterator it2 = ResponseUtils.entriesOf(heatedTemperatureMaps.advanceLabels, "mBaseDeviceHeatedTempLevelMapSlider.entries");
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Map.Entry entry3 = (Map.Entry) it2.next();
                                if (Intrinsics.areEqual(entry3.getValue(), label)) {
                                    num = (Integer) entry3.getKey();
                                    break;
                                }
                            }
                        }
                    } else {
                        // A null temperature-map object ends here with a NullPointerException.
                        throw null;
                    }
                } else {
                    // A null view model also throws a NullPointerException.
                    throw null;
                }
            }
            // Here a null label or an unmatched label throws a NullPointerException after the text
            // has already been updated.
            Intrinsics.checkNotNull(num);
            discreteSlider.setProgress(num.intValue());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
