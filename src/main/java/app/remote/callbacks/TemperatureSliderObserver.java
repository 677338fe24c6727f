package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.platform.uid.view.widget.DiscreteSlider;

import app.databinding.RemoteControlBindingBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Shows a temperature value as text and positions the temperature slider one step below it. For
 * example, 5 displays "5" and sets progress 4. A value of 0 updates only the text and leaves the
 * slider unchanged. The binding must be assigned, or the observer throws.
 */
public final class TemperatureSliderObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public TemperatureSliderObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Integer temperature = (Integer) obj;
        RemoteControlBindingBase remoteControlBinding = this.fragment.binding;
        Integer progress = null;
        if (remoteControlBinding != null) {
            // String.valueOf turns a null value into the text "null" before the slider logic runs.
            remoteControlBinding.includedLayout.temperatureValue.setText(String.valueOf(temperature));
            // Null passes this test, so it enters the slider branch with no progress to set.
            if (temperature == null || temperature.intValue() != 0) {
                RemoteControlBindingBase remoteControlBinding2 = this.fragment.binding;
                if (remoteControlBinding2 != null) {
                    DiscreteSlider discreteSlider = remoteControlBinding2.includedLayout.temperatureSlider;
                    if (temperature != null) {
                        // The slider progress is one less than the value, so 1 maps to progress 0.
                        progress = Integer.valueOf(temperature.intValue() - 1);
                    }
                    // A null temperature throws a NullPointerException here, after the text has
                    // already been set.
                    Intrinsics.checkNotNull(progress);
                    discreteSlider.setProgress(progress.intValue());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
